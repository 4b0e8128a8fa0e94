// Stand-in: commonmark's core block types and their parser factories (DocumentParser keeps the table private); each
// factory is the one the real DocumentParser picks for that type.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import org.commonmark.internal.DocumentParser;
import org.commonmark.node.Block;

public final class EntryRegistry {
    public static final LinkedHashSet defaultClasses = new LinkedHashSet(DocumentParser.getDefaultBlockParserTypes());
    public static final HashMap byClass = new HashMap();

    static {
        for (Object type : defaultClasses) {
            Set<Class<? extends Block>> only = Set.of((Class<? extends Block>) type);
            byClass.put(type, DocumentParser.calculateBlockParserFactories(new ArrayList<>(), only).get(0));
        }
    }

    private EntryRegistry() {
    }
}
