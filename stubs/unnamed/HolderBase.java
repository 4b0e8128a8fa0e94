// Stand-in: the unidentified library base class of EmptyHolder; nothing of it is used, so it has no members.
package unnamed;

public abstract class HolderBase {
}
