// Stand-in: the receiver of SettingsAction tags 24..28 (bound references to handle(Request)); its owner is not in the tree.
package unnamed;

public interface RequestHandler {
    Object handle(Request request);
}
