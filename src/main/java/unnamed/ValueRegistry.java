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

/**
 * Maps string keys to lists. It holds a copy of the map given at construction, plus a map of
 * registered providers that is created on first registration.
 */
public final class ValueRegistry implements SaveableStateRegistry {
    public MutableScatterMap lazyMap;
    public final Function1 evaluator;
    public final MutableScatterMap initialMap;

    /**
     * A null or empty map leaves initialMap null. Otherwise every entry is copied into a map
     * presized to the source's size, so key removals here leave the caller's map alone.
     */
    public ValueRegistry(Map map, Function1 evaluator) {
        this.evaluator = evaluator;
        MutableScatterMap initial;
        if (map == null || map.isEmpty()) {
            initial = null;
        } else {
            initial = new MutableScatterMap(map.size());
            for (Object obj : map.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                initial.put(entry.getKey(), entry.getValue());
            }
        }
        this.initialMap = initial;
    }

    @Override
    public Entry registerProvider(String key, Function0 provider) {
        // A key with no non-whitespace character fails through CoroutineGuard and registers
        // nothing. The scan stops at the first non-whitespace character.
        int length = key.length();
        int i = 0;
        while (true) {
            if (i >= length) {
                CoroutineGuard.fail("Registered key is empty or blank");
                return null;
            }
            if (!CharsKt.isWhitespace(key.charAt(i))) {
                MutableScatterMap registry = this.lazyMap;
                if (registry == null) {
                    long[] emptyGroup = EmptyArrays.LONGS;
                    registry = new MutableScatterMap();
                    this.lazyMap = registry;
                }
                // Providers accumulate per key in registration order. Registering the same
                // provider twice adds it twice.
                Object entries = registry.get(key);
                if (entries == null) {
                    entries = new ArrayList();
                    registry.put(key, entries);
                }
                ((List) entries).add(provider);
                return new RegistryEntry(registry, key, provider, (byte) 21);
            }
            i++;
        }
    }

    @Override
    public boolean canBeSaved(Object obj) {
        // The evaluator must return a Boolean. A null or any other result throws here.
        return ((Boolean) this.evaluator.invoke(obj)).booleanValue();
    }

    @Override
    public Map performSave() {
        // When both maps are absent, the shared empty map is returned rather than a new one.
        if (this.initialMap == null && this.lazyMap == null) {
            return Collections.EMPTY_MAP;
        }
        MutableScatterMap initialMap = this.initialMap;
        int size = initialMap != null ? initialMap._size : 0;
        MutableScatterMap lazy = this.lazyMap;
        // Capacity is the sum of both sizes. For example, 3 initial keys and 2 registered keys
        // presize for 5.
        MutableScatterMap newRegistry = new MutableScatterMap(size + (lazy != null ? lazy._size : 0));
        MutableScatterMap initial = this.initialMap;
        if (initial != null) {
            // Initial entries go in first, so a registered key with the same name replaces the
            // initial value.
            newRegistry.putAll(initial);
        }
        MutableScatterMap lazyEntries = this.lazyMap;
        if (lazyEntries != null) {
            Object[] keys = lazyEntries.keys;
            Object[] values = lazyEntries.values;
            long[] metadata = lazyEntries.metadata;
            int length = metadata.length - 2;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long j = metadata[i];
                    // Skips any group of eight metadata bytes that has no filled slot.
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Every group scans 8 slots except the last, where i equals length and
                        // only 7 are scanned.
                        int i3 = 8 - ((~(i - length)) >>> 31);
                        for (int i4 = 0; i4 < i3; i4++) {
                            // a metadata byte below 0x80 marks a filled slot
                            if ((255 & j) < 128) {
                                // Slot index is group times eight plus byte position. For example,
                                // group 2, byte 3 is slot 19.
                                int i5 = (i << 3) + i4;
                                Object obj = keys[i5];
                                List list = (List) values[i5];
                                String str = (String) obj;
                                // With a single provider, a null node leaves the key out entirely.
                                // With several providers, nulls stay in the list at their
                                // position.
                                if (list.size() == 1) {
                                    Object value = ((Function0) list.get(0)).invoke();
                                    if (value != null) {
                                        if (!canBeSaved(value)) {
                                            // One failing value aborts the whole result: it is
                                            // reported and null is returned, not a partial map.
                                            CoroutineGuard.fail(RememberSaveableKt.generateCannotBeSavedErrorMessage(value));
                                            return null;
                                        }
                                        newRegistry.put(str, CollectionsKt.listOf(value));
                                    }
                                } else {
                                    int size2 = list.size();
                                    ArrayList arrayList = new ArrayList(size2);
                                    int i6 = 0;
                                    while (true) {
                                        if (i6 < size2) {
                                            Object item = ((Function0) list.get(i6)).invoke();
                                            if (item != null && !canBeSaved(item)) {
                                                CoroutineGuard.fail(RememberSaveableKt.generateCannotBeSavedErrorMessage(item));
                                                return null;
                                            }
                                            arrayList.add(item);
                                            i6++;
                                        } else {
                                            newRegistry.put(str, arrayList);
                                            break;
                                        }
                                    }
                                }
                            }
                            j >>= 8;
                        }
                        // Only the last group is shorter than eight, so scanning ends after it.
                        if (i3 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
        }
        return new ImmutableMapWrapper(newRegistry);
    }

    /**
     * Only the initial map is consulted, so registered providers are never returned here. The key
     * is removed first, and a missing or empty list gives null.
     */
    @Override
    public Object consumeRestored(String key) {
        List entries;
        Object obj;
        MutableScatterMap initialMap = this.initialMap;
        if (initialMap != null) {
            entries = (List) initialMap.remove(key);
        } else {
            entries = null;
        }
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        // A single-element list leaves the key removed once its value is taken.
        if (entries.size() > 1 && initialMap != null) {
            // the remaining values are stored back under the same key
            List subList = entries.subList(1, entries.size());
            // A negative result is decoded with its bitwise complement, so -4 becomes slot 3. Both
            // paths write the key and the tail into that slot.
            int index = initialMap.findInsertIndex(key);
            if (index >= 0) {
                Object[] values = initialMap.values;
                obj = values[index];
                initialMap.keys[index] = key;
                values[index] = subList;
            } else {
                int i = index ^ (-1);
                Object[] values = initialMap.values;
                obj = values[i];
                initialMap.keys[i] = key;
                values[i] = subList;
            }
            List list = (List) obj;
        }
        return entries.get(0);
    }
}
