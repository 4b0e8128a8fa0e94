// Stand-in: a mutable float the inlined code passes around and changes in place (a float box of the library; the
// first commit's class is not in the tree).
package unnamed;

public final class FloatHolder {
    public float value;

    public FloatHolder(float value) {
        this.value = value;
    }
}
