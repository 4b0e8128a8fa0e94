// Stand-in: compose-ui's vector tree node (VNode is sealed and internal to the library): a node draws itself.
package unnamed;

public abstract class PathContentBase {
    public abstract void draw(DrawScopeCanvas canvas);
}
