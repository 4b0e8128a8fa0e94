package unnamed

/**
 * The home page's kernel status. Of its 23 fields the first commit reads and writes four: daemonReady and
 * bootGuardChecked (set by KernelStatusViewModel.collectStatus), newVersions (17: the changelog entries not seen
 * yet) and bootGuardWarning (22: the daemon's boot-guard warning, null when none). What the other fields hold is
 * not in the tree; they keep plain defaults in their places, so that the compiled copy masks name the right fields.
 */
data class KernelStatus(
    @JvmField val daemonReady: Boolean = false,
    @JvmField val bootGuardChecked: Boolean = false,
    @JvmField val field2: Any? = null,
    @JvmField val field3: Any? = null,
    @JvmField val field4: Int = 0,
    @JvmField val field5: Int = 0,
    @JvmField val field6: Int = 0,
    @JvmField val field7: Int = 0,
    @JvmField val field8: Int = 0,
    @JvmField val field9: Int = 0,
    @JvmField val field10: Int = 0,
    @JvmField val field11: Int = 0,
    @JvmField val field12: Int = 0,
    @JvmField val field13: Int = 0,
    @JvmField val field14: Int = 0,
    @JvmField val field15: Int = 0,
    @JvmField val field16: Int = 0,
    @JvmField val newVersions: List<ChangelogEntry> = emptyList(),
    @JvmField val field18: Int = 0,
    @JvmField val field19: Int = 0,
    @JvmField val field20: Int = 0,
    @JvmField val field21: Int = 0,
    @JvmField val bootGuardWarning: String? = null,
) {
    companion object {
        /**
         * The copy as ChangelogLoadRoutine calls it (Kotlin's own copy$default is synthetic, javac cannot call it):
         * the four values are the object fields 2, 3, 17 and 22 in order; a set bit n of the mask keeps field n.
         * The callers keep every other field, so no values for them are passed.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `copy$default`(status: KernelStatus, field2: Any?, field3: Any?, newVersions: Any?, bootGuardWarning: Any?, mask: Int): KernelStatus =
            status.copy(
                field2 = if (mask and (1 shl 2) != 0) status.field2 else field2,
                field3 = if (mask and (1 shl 3) != 0) status.field3 else field3,
                newVersions = if (mask and (1 shl 17) != 0) status.newVersions else newVersions as List<ChangelogEntry>,
                bootGuardWarning = if (mask and (1 shl 22) != 0) status.bootGuardWarning else bootGuardWarning as String?,
            )
    }
}
