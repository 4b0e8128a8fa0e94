package unnamed

/**
 * The home page's kernel status. Of its 23 fields the first commit reads and writes four: daemonReady and
 * bootGuardChecked (set by KernelStatusViewModel.collectStatus), newVersions (17: the changelog entries not seen
 * yet) and bootGuardWarning (22: the daemon's boot-guard warning, null when none). What the other fields hold is
 * not in the tree, so they are left out; the compiled copy masks still name fields by their places (see copy$default).
 */
data class KernelStatus(
    @JvmField val daemonReady: Boolean = false,
    @JvmField val bootGuardChecked: Boolean = false,
    @JvmField val field2: Any? = null,
    @JvmField val field3: Any? = null,
    @JvmField val newVersions: List<ChangelogEntry> = emptyList(),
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
