package unnamed

internal class FlowCollectorCoroutine(
    private val kind: Byte,
    private val flow: wv2,
    private val owner: c34,
) {
    suspend fun execute() {
        // Kinds 0 and 1 pick their own calls; every other value takes the last branch.
        when (kind) {
            0.toByte() -> fi0.m(flow, owner)
            1.toByte() -> ci0.j(flow, b41(owner, null))
            else -> kk0.r(
                flow,
                u02(owner, 0.toByte()),
                v02(owner, 0.toByte()),
                v02(owner, 1.toByte()),
                i(owner, 29.toByte()),
            )
        }
    }
}
