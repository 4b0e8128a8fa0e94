package unnamed

/**
 * Runs the step selected by [kind] on [target] and then marks it as done.
 */
internal class PrimaryToggleCoroutine(
    private val kind: Byte,
    private val target: Any,
) {
    /**
     * The kind must match the target's type: 0 casts it to l34 and any other value casts it to
     * l54, and a mismatch throws ClassCastException.
     */
    suspend fun execute() {
        when (kind) {
            0.toByte() -> {
                val state = target as l34
                state.D.z()

                val info = state.J
                if (info != null) {
                    info.d(state.D.a.d().l, state.D.a.d().m)
                }

                // The done flag is set last, after the callback has run.
                state.D.t.value = true
            }

            else -> {
                val state = target as l54
                state.t()

                val block = state.f()
                if (block != null) {
                    val location = block.j as String
                    val meta = block.k as l74
                    state.i?.d(location, meta.a)
                }

                state.A = true
            }
        }
    }
}
