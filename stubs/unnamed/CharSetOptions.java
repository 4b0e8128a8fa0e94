// Stand-in: commonmark's Parser.Builder as the Parser constructor (CharSetBuilder) reads it; the real builder keeps
// these lists private. Each starts as the builder's does: no extensions, the core block types enabled.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.commonmark.internal.DocumentParser;

public final class CharSetOptions {
    /** Block parser factories, before the core ones. */
    public final List entries = new ArrayList();
    /** The core block types enabled. */
    public final Set entryClasses = new LinkedHashSet(DocumentParser.getDefaultBlockParserTypes());
    /** Post-processors. */
    public final List groups = new ArrayList();
    /** Inline content parser factories, before the built-in ones. */
    public final List extras = new ArrayList();
    /** Delimiter processors, after the built-in '*' and '_'. */
    public final List markers = new ArrayList();
    /** Link processors, before the core one. */
    public final List rules = new ArrayList();
    /** Characters that start a link marker (with '!'). */
    public final Set chars = new HashSet();
}
