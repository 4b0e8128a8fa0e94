// Stand-in: a state object that records which readers read it (compose-runtime's StateObjectImpl hides isReadIn behind a mangled name).
package unnamed;

public interface TrackedState {
    boolean isReadIn(int readerKind);
}
