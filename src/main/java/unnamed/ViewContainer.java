package unnamed;

/** The receiver DrawTask kind 23 hands back unchanged; nothing in the app builds one yet. */
public final class ViewContainer {
}
