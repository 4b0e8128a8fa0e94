/*
 * A ViewModel that keeps requests in an int-keyed map whose values are lists of RequestEntry, and
 * walks every entry when it is cleared. For each entry it cancels the job, drops the reference,
 * and marks the owning RequestState invalidated and not loading before notifying it.
 */
package unnamed;

import androidx.collection.IntObjectMap;
import androidx.collection.IntObjectMapKt;
import androidx.collection.MutableIntObjectMap;
import androidx.collection.ObjectList;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.Job;

public final class RequestCanceller extends ViewModel {

    public final MutableIntObjectMap requests;

    public RequestCanceller() {
        IntObjectMap empty = IntObjectMapKt.emptyIntObjectMap();
        requests = new MutableIntObjectMap();
    }

    @Override
    public final void onCleared() {
        IntObjectMap map = this.requests;
        int[] keys = map.keys;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        // Groups run from 0 to lastGroup; metadata shorter than two longs leaves nothing to scan.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // skip groups that hold no occupied slot
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // The shifted sign gives 1 only when group equals lastGroup, so full groups
                    // scan 8 slots and the last group scans 7: with lastGroup 3, group 2 yields 8
                    // and group 3 yields 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // a control byte below 0x80 marks an occupied slot
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            ObjectList bucket = (ObjectList) values[index];
                            Object[] items = bucket.content;
                            int size = bucket._size;
                            for (int i = 0; i < size; i++) {
                                RequestEntry entry = (RequestEntry) items[i];
                                Job job = entry.job;
                                if (job != null) {
                                    job.cancel(null);
                                }
                                // Cleared after the cancel above, so the entry keeps no reference
                                // to the cancelled job.
                                entry.job = null;
                                RequestState state = (RequestState) entry.owner.state;
                                // The flags are set before notifyChanged so observers see the
                                // final invalidated, not-loading state.
                                state.invalidated = true;
                                state.loading = false;
                                state.notifyChanged();
                            }
                        }
                        // Moves the next slot's control byte into the low eight bits tested above.
                        slots >>= 8;
                    }
                    // Only the last group scans fewer than 8 slots, so this ends the walk after
                    // it.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
