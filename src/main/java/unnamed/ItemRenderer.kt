package unnamed

/**
 * The rows of SwitchedSuspendLambda kind 1 (five rows, 0..4, of a list between a header and its bottom room). Which
 * screen they belong to cannot be told from the tree and nothing builds that list: only their types are written.
 */
class ItemRenderer(@JvmField val layoutSource: LayoutSource, @JvmField val viewSource: ViewSource, @JvmField val row: Byte)

/** What kind 1's rows are laid out from (unknown). */
interface LayoutSource

/** What kind 1's rows show (unknown). */
interface ViewSource
