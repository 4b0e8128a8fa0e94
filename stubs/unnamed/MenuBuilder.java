// Stand-in: the builder of a text context menu (compose-foundation's builder scope is internal): labels and their actions.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class MenuBuilder {
    public final List<String> labels = new ArrayList<>();
    public final List<Function0> actions = new ArrayList<>();

    public void item(String label, Function0 onClick) {
        this.labels.add(label);
        this.actions.add(onClick);
    }
}
