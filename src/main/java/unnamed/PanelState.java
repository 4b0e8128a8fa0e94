package unnamed;

/** A panel's content: a composable block (tree or real) shown inside PanelContent.Panel. */
public final class PanelState {
    public final Object content;

    public PanelState(Object content) {
        this.content = content;
    }
}
