/*
 * Implements SaveableStateRegistry with two scatter maps. initialMap holds restored values from
 * the constructor, one list per key. lazyMap, created on the first registration, maps each key to
 * the providers registered under it. consumeRestored hands out restored values for a key one at a
 * time in list order, and performSave merges the unconsumed restored lists with fresh values from
 * every provider. canBeSaved delegates to the evaluator function.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistry.Entry;
import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ValueRegistry implements SaveableStateRegistry {
    public MutableScatterMap lazyMap;
    public final Function1 evaluator;
    /**
     * Null when the constructor received a null or empty map; consumeRestored removes entries from
     * it as they are used.
     */
    public final MutableScatterMap initialMap;

    public ValueRegistry(Map map, Function1 evaluator) {
        this.evaluator = evaluator;
        MutableScatterMap initial;
        // Entries are copied into a new map, so later removals change only this registry's map,
        // not the caller's.
        if (map == null || map.isEmpty()) {
            initial = null;
        } else {
            initial = new MutableScatterMap(map.size());
            for (Object mapEntry : map.entrySet()) {
                Map.Entry entry = (Map.Entry) mapEntry;
                initial.put(entry.getKey(), entry.getValue());
            }
        }
        this.initialMap = initial;
    }

    @Override
    public Entry registerProvider(String key, Function0 provider) {
        // Scans for the first non-whitespace character; an empty or all-whitespace key ends in
        // CoroutineGuard.fail instead of registering.
        int length = key.length();
        int charIndex = 0;
        while (true) {
            if (charIndex >= length) {
                CoroutineGuard.fail("Registered key is empty or blank");
                return null;
            }
            if (!CharsKt.isWhitespace(key.charAt(charIndex))) {
                MutableScatterMap registry = this.lazyMap;
                if (registry == null) {
                    long[] emptyGroup = EmptyArrays.LONGS;
                    registry = new MutableScatterMap();
                    this.lazyMap = registry;
                }
                Object entries = registry.get(key);
                // Several providers may share one key; they are appended in registration order,
                // which is the order of their values in the saved list.
                if (entries == null) {
                    entries = new ArrayList();
                    registry.put(key, entries);
                }
                ((List) entries).add(provider);
                return new RegistryEntry(registry, key, provider, (byte) 21);
            }
            charIndex++;
        }
    }

    @Override
    public boolean canBeSaved(Object value) {
        return ((Boolean) this.evaluator.invoke(value)).booleanValue();
    }

    @Override
    public Map performSave() {
        // With neither map present, the shared empty map is returned without allocating.
        if (this.initialMap == null && this.lazyMap == null) {
            return Collections.EMPTY_MAP;
        }
        MutableScatterMap initialMap = this.initialMap;
        int size = initialMap != null ? initialMap._size : 0;
        MutableScatterMap lazy = this.lazyMap;
        // Capacity is the sum of both sizes. Restored entries are copied first, so a key that also
        // has providers is overwritten by fresh values.
        MutableScatterMap newRegistry = new MutableScatterMap(size + (lazy != null ? lazy._size : 0));
        MutableScatterMap initial = this.initialMap;
        if (initial != null) {
            newRegistry.putAll(initial);
        }
        MutableScatterMap lazyEntries = this.lazyMap;
        if (lazyEntries != null) {
            Object[] keys = lazyEntries.keys;
            Object[] values = lazyEntries.values;
            long[] metadata = lazyEntries.metadata;
            // The walk covers metadata groups 0 through length minus 2, and each long packs eight
            // one-byte slot markers.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int groupIndex = 0;
                while (true) {
                    long group = metadata[groupIndex];
                    // The mask test skips a group whose eight bytes all mark empty or deleted
                    // slots, so sparse tables cost little.
                    if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Every group scans 8 slots except the last, where groupIndex equals lastGroup and
                        // only 7 are scanned.
                        int slotsInGroup = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                        for (int byteIndex = 0; byteIndex < slotsInGroup; byteIndex++) {
                            // a metadata byte below 0x80 marks a filled slot
                            if ((255 & group) < 128) {
                                // Slot index is the group times 8 plus the byte position; group 2,
                                // byte 5 is slot 21.
                                int slot = (groupIndex << 3) + byteIndex;
                                Object rawKey = keys[slot];
                                List providers = (List) values[slot];
                                String key = (String) rawKey;
                                // A single provider whose value is null adds nothing, so that key
                                // keeps any restored list it had and is otherwise left out.
                                if (providers.size() == 1) {
                                    Object value = ((Function0) providers.get(0)).invoke();
                                    if (value != null) {
                                        // A value the evaluator rejects stops the whole save
                                        // through CoroutineGuard.fail with the standard message.
                                        if (!canBeSaved(value)) {
                                            CoroutineGuard.fail(RememberSaveableKt.generateCannotBeSavedErrorMessage(value));
                                            return null;
                                        }
                                        newRegistry.put(key, CollectionsKt.listOf(value));
                                    }
                                } else {
                                    // With several providers, every value is kept in order, nulls
                                    // included, so positions stay aligned with registration order;
                                    // an empty provider list stores an empty list.
                                    int providerCount = providers.size();
                                    ArrayList savedValues = new ArrayList(providerCount);
                                    int providerIndex = 0;
                                    while (true) {
                                        if (providerIndex < providerCount) {
                                            Object item = ((Function0) providers.get(providerIndex)).invoke();
                                            if (item != null && !canBeSaved(item)) {
                                                CoroutineGuard.fail(RememberSaveableKt.generateCannotBeSavedErrorMessage(item));
                                                return null;
                                            }
                                            savedValues.add(item);
                                            providerIndex++;
                                        } else {
                                            newRegistry.put(key, savedValues);
                                            break;
                                        }
                                    }
                                }
                            }
                            group >>= 8;
                        }
                        // A group scanned with fewer than 8 slots is the final one, so the walk
                        // ends there.
                        if (slotsInGroup != 8) {
                            break;
                        }
                    }
                    if (groupIndex == lastGroup) {
                        break;
                    }
                    groupIndex++;
                }
            }
        }
        return new ImmutableMapWrapper(newRegistry);
    }

    @Override
    public Object consumeRestored(String key) {
        List entries;
        Object previous;
        MutableScatterMap initialMap = this.initialMap;
        if (initialMap != null) {
            // The key's whole list is removed first; a null initial map, a missing key or an empty
            // list yields null.
            entries = (List) initialMap.remove(key);
        } else {
            entries = null;
        }
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        // For a list of three values the first is returned and a sublist view of the other two is
        // written back, so the next call for this key returns the second.
        if (entries.size() > 1 && initialMap != null) {
            // the remaining values are stored back under the same key
            List subList = entries.subList(1, entries.size());
            // Puts the key and remaining sublist in the slot findInsertIndex gives, a non-negative
            // index or the bitwise complement of one.
            int index = initialMap.findInsertIndex(key);
            if (index >= 0) {
                Object[] values = initialMap.values;
                previous = values[index];
                initialMap.keys[index] = key;
                values[index] = subList;
            } else {
                int slot = index ^ (-1);
                Object[] values = initialMap.values;
                previous = values[slot];
                initialMap.keys[slot] = key;
                values[slot] = subList;
            }
            List previousList = (List) previous;
        }
        return entries.get(0);
    }
}
