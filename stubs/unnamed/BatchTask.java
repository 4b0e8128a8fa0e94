// Stand-in: the factor StateDispatcher kind 1 scales its horizontal shift by (its library type is not in the tree).
package unnamed;

public interface BatchTask {
    float getFactor();
}
