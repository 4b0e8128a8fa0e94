// Stand-in: materialkolor's ColorSpec.SpecVersion (the library cannot be had here); the replacement theme ignores it.
package com.materialkolor.dynamiccolor

object ColorSpec {
    enum class SpecVersion {
        SPEC_2021, SPEC_2025;

        companion object {
            val Default = SPEC_2021
        }
    }
}
