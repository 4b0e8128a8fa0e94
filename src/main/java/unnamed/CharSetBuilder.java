/*
 * Builds a parser setup from a CharSetOptions. The constructor stores the option lists in fields,
 * appends one factory per requested class (looked up in EntryRegistry.byClass) to the base
 * entries, and creates a fresh Definitions. It then assembles inline character data: a list of
 * character groups made of the option extras plus five built-in CharGroup instances, and a marker
 * map seeded with '*' and '_' markers before the option markers. Last come bit sets of special
 * characters drawn from the option chars, the marker map keys and every group's trigger
 * characters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.commonmark.internal.Definitions;
import org.commonmark.internal.inline.CoreLinkProcessor;
import org.commonmark.parser.beta.InlineContentParserFactory;
import org.commonmark.parser.block.BlockParserFactory;

public final class CharSetBuilder {

    public final Definitions state;

    public final ArrayList groups;

    public final ArrayList extras;

    public final ArrayList markers;

    public final ArrayList rules;
    public final ArrayList entries;
    public final HashSet charSet;

    public CharSetBuilder(CharSetOptions options) {
        ArrayList baseEntries = (ArrayList) options.entries;
        Set entryClasses = (LinkedHashSet) options.entryClasses;
        LinkedHashSet defaults = EntryRegistry.defaultClasses;
        // Base entries keep their order, and the looked-up factories follow them in the iteration
        // order of the entry class set, which is insertion order because it is a LinkedHashSet.
        ArrayList allEntries = new ArrayList(baseEntries);
        for (Class cls : (Set<Class>) entryClasses) {
            allEntries.add((BlockParserFactory) EntryRegistry.byClass.get(cls));
        }
        this.entries = allEntries;
        this.state = new Definitions();
        this.groups = (ArrayList) options.groups;
        this.extras = (ArrayList) options.extras;
        this.markers = (ArrayList) options.markers;
        this.rules = (ArrayList) options.rules;
        this.charSet = (HashSet) options.chars;
        new HashMap();
        new IdentityHashMap();
        // Option extras come first, so their groups precede the five built-in groups in the list.
        ArrayList charGroups = new ArrayList(this.extras);
        charGroups.add(new CharGroup((byte) 1));
        charGroups.add(new CharGroup((byte) 2));
        charGroups.add(new CharGroup((byte) 3));
        charGroups.add(new CharGroup((byte) 0));
        charGroups.add(new CharGroup((byte) 4));
        HashMap map = new HashMap();
        // The built-in '*' and '_' markers are registered before the option markers, so they enter
        // the map first.
        MarkerMaps.register(List.of(new CharMarker('*'), new CharMarker('_')), map);
        MarkerMaps.register(this.markers, map);
        new ArrayList(this.rules).add(new CoreLinkProcessor());
        BitSet specialChars = new BitSet();
        Iterator charIterator = charSet.iterator();
        while (charIterator.hasNext()) {
            specialChars.set(((Character) charIterator.next()).charValue());
        }
        specialChars.set(33);
        Set keys = map.keySet();
        // The clone keeps the option characters plus '!' apart from the larger set, which also
        // gathers the marker keys and the group triggers.
        BitSet allSpecialChars = (BitSet) specialChars.clone();
        for (Character ch : (Set<Character>) keys) {
            allSpecialChars.set(ch.charValue());
        }
        Iterator groupIterator = charGroups.iterator();
        while (groupIterator.hasNext()) {
            InlineContentParserFactory group = (InlineContentParserFactory) groupIterator.next();
            Iterator groupChars = group.getTriggerCharacters().iterator();
            while (groupChars.hasNext()) {
                allSpecialChars.set(((Character) groupChars.next()).charValue());
            }
        }
        // Character codes 91, 93, 33 and 10 are '[', ']', '!' and newline, and they are added
        // whatever the options hold.
        allSpecialChars.set(91);
        allSpecialChars.set(93);
        allSpecialChars.set(33);
        allSpecialChars.set(10);
    }
}
