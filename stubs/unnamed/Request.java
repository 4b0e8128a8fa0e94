// Stand-in: what RequestHandler takes (SettingsAction tags 24..28); its owner is not in the tree.
package unnamed;

public interface Request {
}
