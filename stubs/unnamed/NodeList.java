// Stand-in: compose-runtime's MutableVector of nodes as the node walks use it (its size is a field here, and the
// constructor takes the size first); pop is compose-ui's private stack pop of those walks.
package unnamed;

import java.util.Arrays;

public final class NodeList {
    public ModifierNode[] content;
    public int size;

    public NodeList(int size, ModifierNode[] content) {
        this.size = size;
        this.content = content;
    }

    public void add(ModifierNode node) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = node;
    }

    // The last node added, taken off; null when there is no stack or it is empty.
    public static ModifierNode pop(NodeList stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        ModifierNode last = stack.content[--stack.size];
        stack.content[stack.size] = null;
        return last;
    }
}
