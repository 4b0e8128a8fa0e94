// Stand-in: materialkolor's DynamicScheme.Platform (the library cannot be had here); the replacement theme ignores it.
package com.materialkolor.scheme

object DynamicScheme {
    enum class Platform {
        PHONE, WATCH;

        companion object {
            val Default = PHONE
        }
    }
}
