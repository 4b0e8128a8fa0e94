/*
 * Implements many unrelated two-argument callbacks in one Function2: tag chooses the branch, and
 * target is the receiver that branch casts and uses. The branches take a few shapes. Composable
 * content takes a Composer and an Integer changed mask. Snapshot apply observers take a changed
 * Set and a Snapshot, and record invalidations or signal channels under a lock. Others are state
 * savers, a comparator, a coroutine-context fold, and input, menu, draw and text-search callbacks.
 * The caller must pair each tag with a target and arguments of the types its branch casts to, or a
 * ClassCastException follows. Most branches return Unit, while the savers, comparator, fold,
 * selection and lookups return their computed values.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import android.app.RemoteAction;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.collection.ScatterSetWrapper;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.collections.ArrayDeque;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlinx.serialization.json.internal.WriteMode;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;

public final class TaggedFunction implements Function2 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own branch and every other value
     * falls through to the EventSink default.
     */
    public final byte tag;
    /**
     * Receiver that each branch casts to its own type, so a target of a type other than the one
     * the tag expects fails at that cast.
     */
    public final Object target;

    public TaggedFunction(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.tag) {
            case 0:
                // The Integer changed mask is unboxed but not used here; fixed flags from
                // updateChangedFlags(7) are passed to the render call instead.
                Composer composeContext = (Composer) first;
                ((Integer) second).intValue();
                ((SumoWallpaper) this.target).renderLists(RecomposeScopeImplKt.updateChangedFlags(7), composeContext);
                return Unit.INSTANCE;
            case 1:
                Composer composeContext2 = (Composer) first;
                int intValue = ((Integer) second).intValue();
                Composer composer1 = (Composer) composeContext2;
                // shouldCompose gets the low bit of the changed mask and whether its low two bits
                // differ from 2; for a mask of 2 both are false. When it answers false,
                // skipRemaining is called instead of emitting the surface.
                if (composer1.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    DropletEffects.DropletSurface(((ModuleActions) this.target).onOpenRepo, null, false, false, 0L, 0.0f, 0.0f, SurfaceContents.repoContent, composer1, 100663296, 254);
                } else {
                    composer1.skipRemaining();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composeContext3 = (Composer) first;
                int intValue2 = ((Integer) second).intValue();
                Composer composer2 = (Composer) composeContext3;
                // Same skip test as the repo surface branch, but with the settings icon and
                // settings content.
                if (composer2.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    DropletEffects.DropletSurface(((SettingsHolder) this.target).icon, null, false, false, 0L, 0.0f, 0.0f, CharUtils.settingsContent, composer2, 100663296, 254);
                } else {
                    composer2.skipRemaining();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composeContext4 = (Composer) first;
                int intValue3 = ((Integer) second).intValue();
                Composer composer3 = (Composer) composeContext4;
                if (composer3.shouldCompose(intValue3 & 1, (intValue3 & 3) != 2)) {
                    DropletEffects.DropletSurface(((Header) this.target).icon, null, false, false, 0L, 0.0f, 0.0f, CharUtils.itemContent, composer3, 100663296, 254);
                } else {
                    composer3.skipRemaining();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composeContext5 = (Composer) first;
                ((Integer) second).intValue();
                // The panel is drawn with fixed flags, and the incoming mask is ignored as in the
                // other direct render branches.
                PanelContent.Panel((PanelState) this.target, composeContext5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                ThemeViewModel viewModel = (ThemeViewModel) this.target;
                UpdateRequest updateRequest = (UpdateRequest) first;
                UpdateInfo updateInfo = (UpdateInfo) second;
                // Starts the update work (TaggedSuspendBlock tag 21) in the view model's scope
                // with default start; invoke returns Unit without waiting for it.
                BuildersKt.launch(ViewModelScopes.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaggedSuspendBlock(viewModel, updateRequest, updateInfo, null, (byte) 21));
                return Unit.INSTANCE;
            case 6:
                Composer composeContext6 = (Composer) first;
                ((Integer) second).intValue();
                ((ListSection) this.target).render(RecomposeScopeImplKt.updateChangedFlags(7), composeContext6);
                return Unit.INSTANCE;
            case 7:
                SelectionOrder selectionOrder = (SelectionOrder) this.target;
                SelectionState selectionState = (SelectionState) first;
                ((Boolean) second).booleanValue();
                // Selects the whole text and ignores the Boolean; with reversed set the range runs
                // from the end back to 0, so text of length 5 gives select(5, 0) instead of
                // select(0, 5).
                return selectionOrder.reversed
                        ? selectionState.select(selectionState.layout.input.text.raw.length(), 0)
                        : selectionState.select(0, selectionState.layout.input.text.raw.length());
            case 8:
                // Snapshot apply observer that receives the changed set and the snapshot, though
                // the snapshot itself is never read here.
                Set set = (Set) first;
                Snapshot snapshot = (Snapshot) second;
                Ref.ObjectRef pendingRef = new Ref.ObjectRef();
                ChangeWatcher watcher = (ChangeWatcher) this.target;
                // The callback (tag 25) sees each observed element and may store a list in
                // pendingRef. That list is read and its channels are signalled while watcher.lock
                // is still held.
                synchronized (watcher.lock) {
                    ScatterSet observed = watcher.observed;
                    TaggedCallback callback = new TaggedCallback(set, watcher, pendingRef, (byte) 25);
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(callback, 1);
                    // Visits every occupied slot of the open-addressing set, eight control bytes per group
                    Object[] observedElements = observed.elements;
                    long[] observedMetadata = observed.metadata;
                    int lastGroup = observedMetadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = observedMetadata[group];
                            // Skips a group when every one of its control bytes has the high bit
                            // set and the low bit clear; otherwise at least one byte is below 128,
                            // which marks an occupied slot.
                            if (((((~slots) << 7) & slots) & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Gives 8 for each group before lastGroup and 7 for lastGroup
                                // itself: with lastGroup 2, group 0 gives 8 - (~(-2) >>> 31) = 8 -
                                // 0, and group 2 gives 8 - (~0 >>> 31) = 8 - 1.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((255 & slots) < 128) {
                                        // The element index is group * 8 + slot, matching the
                                        // eight control bytes packed into each metadata long.
                                        callback.accept(observedElements[(group << 3) + slot]);
                                    }
                                    // Brings the next slot's control byte into the low eight bits
                                    // for the test above.
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Stays null unless the callback stored a list; each entry is a SignalChannel
                    // woken with a single Unit.
                    List pending = (List) pendingRef.element;
                    if (pending != null) {
                        int pendingSize = pending.size();
                        for (int pendingIndex = 0; pendingIndex < pendingSize; pendingIndex++) {
                            ((SignalChannel) pending.get(pendingIndex)).trySend(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 9:
                SaverScope saveScope = (SaverScope) first;
                MutableState setPair = (MutableState) second;
                // Saver for a MutableState that encodes its current value to a JSON string, using
                // the serializer held in target and the default Json configuration.
                Json format = Json.Default;
                Object savedValue = setPair.getValue();
                JsonStringWriter writer = new JsonStringWriter((byte) 3);
                char[] pooled = null;
                CharBufferPool pool = CharBufferPool.INSTANCE;
                synchronized (pool) {
                    ArrayDeque arrays = pool.arrays;
                    // Reuses the most recently pooled char array when one exists and lowers the
                    // pool's total char count by its length; the pool is locked only for this
                    // take.
                    char[] buffer = (char[]) (arrays.isEmpty() ? null : arrays.removeLast());
                    if (buffer != null) {
                        pool.totalChars -= buffer.length;
                        pooled = buffer;
                    }
                }
                // With an empty pool a fresh 128-char buffer is used instead.
                writer.buffer = pooled == null ? new char[128] : pooled;
                try {
                    WriteMode mode = WriteMode.OBJ;
                    // Holds one encoder slot per WriteMode entry; the top-level value is written
                    // in OBJ mode.
                    StreamingJsonEncoder[] modeEncoders = new StreamingJsonEncoder[WriteMode.getEntries().size()];
                    new StreamingJsonEncoder(new JsonTextComposer(writer), format, mode, modeEncoders).encodeSerializableValue((SerializationStrategy) this.target, savedValue);
                    return writer.toString();
                } finally {
                    // Runs whether encoding succeeds or throws; on success it runs after the
                    // string has been produced.
                    writer.release();
                }
            case 10:
                Composer composeContext7 = (Composer) first;
                ((Integer) second).intValue();
                ((DetailsSection) this.target).render(RecomposeScopeImplKt.updateChangedFlags(1), composeContext7);
                return Unit.INSTANCE;
            case 11:
                Set set2 = (Set) first;
                Snapshot snapshot2 = (Snapshot) second;
                RecomposeLoop recomposeLoop = (RecomposeLoop) this.target;
                Object continuation = null;
                synchronized (recomposeLoop.stateLock) {
                    // Invalidations are recorded only when the state compares at or after Idle;
                    // otherwise nothing is added and no continuation is resumed.
                    if (((Recomposer.State) recomposeLoop.state.getValue()).compareTo(Recomposer.State.Idle) >= 0) {
                        MutableScatterSet invalidations = recomposeLoop.snapshotInvalidations;
                        // A ScatterSetWrapper is scanned through its backing slots directly. Any other
                        // Set goes through its iterator with the same filter.
                        if (set2 instanceof ScatterSetWrapper) {
                            ScatterSet changedSet = ((ScatterSetWrapper) set2).getSet$runtime();
                            Object[] changedElements = changedSet.elements;
                            long[] changedMetadata = changedSet.metadata;
                            int lastGroup2 = changedMetadata.length - 2;
                            if (lastGroup2 >= 0) {
                                int group2 = 0;
                                while (true) {
                                    long slots2 = changedMetadata[group2];
                                    if (((((~slots2) << 7) & slots2) & (-9187201950435737472L)) != -9187201950435737472L) {
                                        int slotCount2 = 8 - ((~(group2 - lastGroup2)) >>> 31);
                                        for (int slot2 = 0; slot2 < slotCount2; slot2++) {
                                            if ((255 & slots2) < 128) {
                                                Object element = changedElements[(group2 << 3) + slot2];
                                                // Keeps every element that is not a TrackedState,
                                                // and keeps a TrackedState only when isReadIn(1) is
                                                // true; the iterator path below applies the same
                                                // test.
                                                if (!(element instanceof TrackedState) || ((TrackedState) element).isReadIn(1)) {
                                                    invalidations.add(element);
                                                }
                                            }
                                            slots2 >>= 8;
                                        }
                                        if (slotCount2 != 8) {
                                            break;
                                        }
                                    }
                                    if (group2 == lastGroup2) {
                                        break;
                                    }
                                    group2++;
                                }
                            }
                        } else {
                            Iterator changes = set2.iterator();
                            while (changes.hasNext()) {
                                Object next = changes.next();
                                if ((next instanceof TrackedState) && !((TrackedState) next).isReadIn(1)) {
                                    continue;
                                }
                                invalidations.add(next);
                            }
                        }
                        // Fetched under stateLock together with the additions, then resumed only
                        // after the lock is released, so the resumed code does not run inside
                        // stateLock.
                        continuation = recomposeLoop.nextContinuation();
                    }
                }
                if (continuation != null) {
                    ((Continuation) continuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 12:
                SaverScope saveScope2 = (SaverScope) first;
                MutableState booleanState = (MutableState) second;
                Object saved = null;
                if (booleanState instanceof SnapshotMutableState) {
                    SnapshotMutableState snapshotState = (SnapshotMutableState) booleanState;
                    // The inner value is saved with the Saver in target. A null result leaves
                    // saved null, and a non-null result is wrapped in a new state that keeps the
                    // original mutation policy.
                    Object value = ((Saver) this.target).save(saveScope2, snapshotState.getValue());
                    if (value != null) {
                        SnapshotMutationPolicy policy = snapshotState.getPolicy();
                        saved = SnapshotStateKt.mutableStateOf(value, policy);
                    }
                } else {
                    // Only a SnapshotMutableState carries a policy to restore, so any other
                    // MutableState goes to CoroutineGuard.fail; saved is returned as null if that
                    // call returns.
                    CoroutineGuard.fail("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
                }
                return saved;
            case 13:
                LabelLayout labelLayout = (LabelLayout) this.target;
                TextBounds bounds = (TextBounds) second;
                // Label placement callback: first is the label and second is its bounds, and each
                // accepted label is appended to labelLayout.labels.
                float right = bounds.right;
                float left = bounds.left;
                float unit = labelLayout.unit;
                // Only labels wide enough and fully inside the visible area are kept
                if (!(right - left < 4.0f * unit)) {
                    float top = bounds.top;
                    if (!(top < 2.6f * unit + labelLayout.top) && !(top > labelLayout.bottom - 1.5f * unit) && !(left < -unit) && !(right > labelLayout.width + unit)) {
                        // With unit 10, layout top 0, bottom 300 and width 200, bounds with left
                        // 20, right 80 and top 50 pass: width 60 is at least 40, top lies between
                        // 26 and 285, left is at least -10 and right at most 210. The label is
                        // stored as 26 to 74.
                        float inset = unit * 0.6f;
                        labelLayout.labels.add(new PlacedLabel(first, left + inset, right - inset, top));
                    }
                }
                return Unit.INSTANCE;
            case 14:
                // Fold step over the emitting context's elements: count grows for each element
                // that matches collectContext. A mismatch throws for the Job key and sets
                // Integer.MIN_VALUE for any other key.
                int count = ((Integer) first).intValue();
                CoroutineContext.Element contextElement = (CoroutineContext.Element) second;
                CoroutineContext.Key key = contextElement.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) this.target).collectContext.get(key);
                if (key == Job.Key) {
                    Job activeHandle = (Job) collectElement;
                    Job activeHandle3 = (Job) contextElement;
                    // Walks up the parents of the emitting job until the collecting job is found
                    while (true) {
                        if (activeHandle3 == null) {
                            break;
                        }
                        // Stops on the collecting job, on null, or on the first job that is not a
                        // ScopeCoroutine; for example, a ScopeCoroutine whose parent is the
                        // collecting job resolves to that parent and passes.
                        if (activeHandle3 == activeHandle || !(activeHandle3 instanceof ScopeCoroutine)) {
                            break;
                        }
                        Job parentLink = activeHandle3.getParent();
                        if (parentLink != null) {
                            activeHandle3 = parentLink;
                            continue;
                        }
                        activeHandle3 = null;
                    }
                    if (activeHandle3 != activeHandle) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + activeHandle3 + ", expected child of " + activeHandle + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A Job counts only when the collecting context has one; if both jobs are null
                    // the check passes without an increment.
                    if (activeHandle != null) {
                        count++;
                    }
                } else if (contextElement != collectElement) {
                    // Integer.MIN_VALUE keeps the result far below any count the increments from
                    // the remaining elements could reach.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            case 15:
                PointerInputChange pointer = (PointerInputChange) first;
                BitPacker distance = (BitPacker) second;
                // Consumes the pointer change before storing the drag value on the tracker.
                pointer.consume();
                ((DragTracker) this.target).lastValue = distance.value;
                return Unit.INSTANCE;
            case 16:
                MenuBuilder menuBuilder = (MenuBuilder) first;
                Context context = (Context) second;
                MenuController menu = (MenuController) this.target;
                FloatPair selection = menu.currentSelection();
                // Without a current selection, both the text and the range are passed as null;
                // TaggedAction tag 11 is bound to the same menu and context.
                AnnotatedString styledText = selection != null ? (AnnotatedString) selection.first : null;
                TextRange textRange = selection != null ? (TextRange) selection.second : null;
                ContextMenus.show(menuBuilder, context, false, styledText, textRange, menu.menuState, new TaggedAction(menu, context, (byte) 11));
                return Unit.INSTANCE;
            case 17:
                LayoutCoordinates root = (LayoutCoordinates) this.target;
                // Comparator of two entries by their position in root's coordinate space; an entry
                // without coordinates is treated as a zero-size box at the origin.
                LayoutCoordinates firstCoordinates = ((NodeEntry) first).coordinates();
                LayoutCoordinates secondCoordinates = ((NodeEntry) second).coordinates();
                long secondTopLeft = 0L;
                long firstTopLeft;
                long firstBottomRight;
                // Offsets are packed as two floats: x in the high bits, y in the low bits
                if (firstCoordinates != null) {
                    firstTopLeft = LayoutCoordinateUtils.localPositionOf(root, firstCoordinates, 0L);
                    // Size is packed as two ints, width high and height low, so the bottom-right
                    // corner is the top-left plus the integer size converted to float.
                    float cornerX = Float.intBitsToFloat((int) (firstTopLeft >> 32)) + (int) (LayoutCoordinateUtils.size(firstCoordinates) >> 32);
                    float cornerY = Float.intBitsToFloat((int) (firstTopLeft & 0xffffffffL)) + (int) (LayoutCoordinateUtils.size(firstCoordinates) & 0xffffffffL);
                    // Repacks the corner the same way, with x in the upper 32 bits and y in the
                    // lower 32.
                    firstBottomRight = Float.floatToRawIntBits(cornerY) & 0xffffffffL | (long) Float.floatToRawIntBits(cornerX) << 32;
                } else {
                    firstTopLeft = 0L;
                    firstBottomRight = 0L;
                }
                long secondBottomRight;
                if (secondCoordinates != null) {
                    secondTopLeft = LayoutCoordinateUtils.localPositionOf(root, secondCoordinates, 0L);
                    float cornerX2 = Float.intBitsToFloat((int) (secondTopLeft >> 32)) + (int) (LayoutCoordinateUtils.size(secondCoordinates) >> 32);
                    float cornerY2 = Float.intBitsToFloat((int) (secondTopLeft & 0xffffffffL)) + (int) (LayoutCoordinateUtils.size(secondCoordinates) & 0xffffffffL);
                    secondBottomRight = Float.floatToRawIntBits(cornerY2) & 0xffffffffL | (long) Float.floatToRawIntBits(cornerX2) << 32;
                } else {
                    secondBottomRight = 0L;
                }
                float firstBottom = Float.intBitsToFloat((int) (firstBottomRight & 0xffffffffL));
                float firstTop = Float.intBitsToFloat((int) (firstTopLeft & 0xffffffffL));
                float firstHeight = firstBottom - firstTop;
                float firstRight = Float.intBitsToFloat((int) (firstBottomRight >> 32));
                float firstLeft = Float.intBitsToFloat((int) (firstTopLeft >> 32));
                float firstWidth = firstRight - firstLeft;
                float secondBottom = Float.intBitsToFloat((int) (secondBottomRight & 0xffffffffL));
                float secondTop = Float.intBitsToFloat((int) (secondTopLeft & 0xffffffffL));
                float secondHeight = secondBottom - secondTop;
                float secondRight = Float.intBitsToFloat((int) (secondBottomRight >> 32));
                float secondLeft = Float.intBitsToFloat((int) (secondTopLeft >> 32));
                float secondWidth = secondRight - secondLeft;
                // Overlap on each axis is clamped at 0, so boxes that are apart on an axis report
                // 0 rather than a negative gap.
                float overlapTop = Math.max(firstTop, secondTop);
                float verticalOverlap = Math.max(0.0f, Math.min(firstBottom, secondBottom) - overlapTop);
                // Example: first at (0,0) sized 100x20 and second at (150,5) sized 100x20 overlap
                // 15 vertically, which is at least half of 20, and 0 horizontally. They therefore
                // share a row and compare by left, 0 before 150.
                float overlapLeft = Math.max(firstLeft, secondLeft);
                float horizontalOverlap = Math.max(0.0f, Math.min(firstRight, secondRight) - overlapLeft);
                // Entries sharing a row are ordered by x, all others by y
                return (verticalOverlap >= firstHeight * 0.5f || verticalOverlap >= secondHeight * 0.5f)
                        && (horizontalOverlap < firstWidth * 0.5f && horizontalOverlap < secondWidth * 0.5f)
                        ? Float.valueOf(firstLeft).compareTo(secondLeft)
                        : Float.valueOf(firstTop).compareTo(secondTop);
            case 18:
                Composer composeContext8 = (Composer) first;
                int intValue5 = ((Integer) second).intValue();
                Composer composer8 = (Composer) composeContext8;
                if (composer8.shouldCompose(intValue5 & 1, (intValue5 & 3) != 2)) {
                    SettingsActions themeSettingsState = (SettingsActions) this.target;
                    // Full-width card with 12 top padding; its content is a remembered composable
                    // lambda built from ThemeSettingsContent tag 0 and keyed by the constant
                    // passed to remember.
                    CardLayout.Card(SizeKt.fillMaxWidth(ModifierFactory.padding(Modifier.Companion, 0.0f, 12.0f, 0.0f, 0.0f, 13), 1.0f), 0.0f, null, null, null, false, null, ComposableLambdas.remember(-1501954665, new ThemeSettingsContent(themeSettingsState, (byte) 0), composer8), composer8, 100663302, 254);
                } else {
                    composer8.skipRemaining();
                }
                return Unit.INSTANCE;
            case 19:
                Set set3 = (Set) first;
                Snapshot snapshot3 = (Snapshot) second;
                DependencyWatcher dependencyWatcher = (DependencyWatcher) this.target;
                SignalChannel changes3;
                synchronized (dependencyWatcher.lock) {
                    MutableScatterSet dependencies = dependencyWatcher.dependencies;
                    search: {
                        // Without a dependency set, only the single watched object is looked up in
                        // the changed set.
                        if (dependencies == null) {
                            if (ListConverter.contains((Iterable) set3, dependencyWatcher.watched)) {
                                changes3 = dependencyWatcher.changes;
                            } else {
                                changes3 = null;
                            }
                        } else {
                            Object[] dependencyElements = dependencies.elements;
                            long[] dependencyMetadata = dependencies.metadata;
                            int lastGroup3 = dependencyMetadata.length - 2;
                            if (lastGroup3 >= 0) {
                                int group3 = 0;
                                while (true) {
                                    long slots3 = dependencyMetadata[group3];
                                    if (((((~slots3) << 7) & slots3) & (-9187201950435737472L)) != -9187201950435737472L) {
                                        int slotCount3 = 8 - ((~(group3 - lastGroup3)) >>> 31);
                                        for (int slot3 = 0; slot3 < slotCount3; slot3++) {
                                            // The first occupied dependency found in the changed
                                            // set selects the channel and leaves the whole search
                                            // block.
                                            if ((255 & slots3) < 128 && set3.contains(dependencyElements[(group3 << 3) + slot3])) {
                                                changes3 = dependencyWatcher.changes;
                                                break search;
                                            }
                                            slots3 >>= 8;
                                        }
                                        if (slotCount3 != 8) {
                                            break;
                                        }
                                    }
                                    if (group3 == lastGroup3) {
                                        break;
                                    }
                                    group3++;
                                }
                                // Reached only after a full scan finds no match.
                                changes3 = null;
                            } else {
                                changes3 = null;
                            }
                        }
                    }
                }
                // trySend runs after the lock is released, and at most one channel is signalled
                // per notification.
                if (changes3 != null) {
                    changes3.trySend(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 20:
                Set set4 = (Set) first;
                Snapshot snapshot4 = (Snapshot) second;
                SnapshotNotifier notifier = (SnapshotNotifier) this.target;
                AtomicReference pendingChanges = notifier.pending;
                retry:
                while (true) {
                    // Lock-free append of this change set. With nothing pending the set itself is
                    // stored, one pending set becomes a two-element list, and an existing list
                    // gets the set added at the end.
                    Object current = pendingChanges.get();
                    Collection collection;
                    if (current == null) {
                        collection = set4;
                    } else if (current instanceof Set) {
                        collection = CollectionsKt.listOf(new Set[]{(Set) current, set4});
                    } else if (current instanceof List) {
                        collection = ListConverter.plus((Collection) current, CollectionsKt.listOf(set4));
                    } else {
                        CoroutineGuard.raise("Unexpected notification");
                        CoroutineGuard.unreachable();
                        return null;
                    }
                    // While the reference still holds current, a failed swap retries only the
                    // swap; once another thread has replaced it, the collection is rebuilt from
                    // the new value.
                    while (!pendingChanges.compareAndSet(current, collection)) {
                        if (pendingChanges.get() != current) {
                            continue retry;
                        }
                    }
                    // When drainChanges returns true, the work is handed to the notifier's
                    // executor as UriSource tag 7; otherwise nothing is scheduled.
                    if (notifier.drainChanges()) {
                        notifier.executor.run(new UriSource(notifier, (byte) 7));
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                DrawScopeCanvas canvas3 = (DrawScopeCanvas) first;
                Pose particle = (Pose) second;
                DrawLayer painter = (DrawLayer) this.target;
                float pivotX = particle.centerX;
                // The pivot sits at the body's vertical middle: baseY 100 and bodyHeight 40 give
                // pivot (centerX, 80), and the later translate shifts down by 40 * 0.05 = 2.
                float pivotY = particle.baseY - particle.bodyHeight * 0.5f;
                long pivot = Float.floatToRawIntBits(pivotY) & 0xffffffffL | (long) Float.floatToRawIntBits(pivotX) << 32;
                RenderContext renderContext = canvas3.drawContext();
                long previousSize = renderContext.size();
                // The canvas is saved before the rotation, 1.28 scale and shift, and
                // Easing.restore is called with the saved size in finally even if drawing throws.
                renderContext.canvas().save();
                try {
                    Transform transform = (Transform) renderContext.transform;
                    transform.rotate(-particle.rotation, pivot);
                    transform.scale(pivot, 1.28f, 1.28f);
                    transform.translate(0.0f, particle.bodyHeight * 0.05f);
                    DrawLayer.draw(canvas3, painter);
                } finally {
                    Easing.restore(renderContext, previousSize);
                }
                return Unit.INSTANCE;
            case 22:
                CharSequence charSequence = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                // Delimiter finder that searches from startIndex for any char in target,
                // case-sensitively. It reports a match as its index with length 1, or null when
                // nothing is found; "a,b" with ',' from 0 gives (1, 1).
                int foundIndex = StringsKt.indexOfAny(charSequence, (char[]) this.target, startIndex, false);
                if (foundIndex >= 0) {
                    return new FloatPair(Integer.valueOf(foundIndex), 1);
                }
                return null;
            case 23:
                Composer composeContext9 = (Composer) first;
                int intValue7 = ((Integer) second).intValue();
                Composer composer9 = (Composer) composeContext9;
                if (composer9.shouldCompose(intValue7 & 1, (intValue7 & 3) != 2)) {
                    StyledTextBuilder builder = new StyledTextBuilder();
                    StringBuilder builderText = builder.text;
                    // Iterates the entries in the map's own iteration order.
                    Iterator detailIterator = ((InfoDialogState) this.target).details.entrySet().iterator();
                    int index = 0;
                    // One line per entry, with the key styled as a label
                    while (detailIterator.hasNext()) {
                        Object next2 = detailIterator.next();
                        int nextIndex = index + 1;
                        // Guards against the index counter overflowing past Integer.MAX_VALUE
                        // entries.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Map.Entry entry = (Map.Entry) next2;
                        String entryKey = (String) entry.getKey();
                        String entryValue = (String) entry.getValue();
                        if (index > 0) {
                            builderText.append('\n');
                        }
                        // The key gets a bold-only style whose range opens at the current length
                        // and is closed by pop. Entries a=1 and b=2 give the two lines "a: 1" and
                        // "b: 2", with only "a: " and "b: " bold.
                        TextStyleSpan labelStyle = new TextStyleSpan(0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
                        int start = builderText.length();
                        StyleRange styleRange = new StyleRange(labelStyle, start, 0, 12);
                        ArrayList styles = builder.styles;
                        styles.add(styleRange);
                        builder.openStyles.add(styleRange);
                        int styleIndex = styles.size() - 1;
                        try {
                            builderText.append(entryKey + ": ");
                        } finally {
                            // pop runs in finally, so the style opened above is closed even if the
                            // append throws, and the value text stays unstyled.
                            builder.pop(styleIndex);
                        }
                        builderText.append(entryValue);
                        index = nextIndex;
                    }
                    // The built text is shown at 14sp in a monospace font.
                    TextKt.Text(builder.build(), null, 0L, TextUnitKt.getSp(14), FontFamily.Companion.getMonospace(), 0L, 0L, 0, false, 0, 0, null, null, null, composer9, 24576, 0, 524142);
                } else {
                    composer9.skipRemaining();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composeContext10 = (Composer) first;
                int intValue8 = ((Integer) second).intValue();
                Composer composer10 = (Composer) composeContext10;
                if (composer10.shouldCompose(intValue8 & 1, (intValue8 & 3) != 2)) {
                    DropletEffects.DropletSurface(((ToolbarItem) this.target).icon, null, false, false, 0L, 0.0f, 0.0f, SurfaceContents.toolbarContent, composer10, 100663296, 254);
                } else {
                    composer10.skipRemaining();
                }
                return Unit.INSTANCE;
            case 25:
                ((Integer) second).intValue();
                Composer composeContext11 = (Composer) first;
                Composer composer11 = (Composer) composeContext11;
                // Wraps the label read in a group that is always ended; a null label becomes the
                // string "null" through String.valueOf.
                composer11.startGroup(950061013);
                CharSequence label = ((TextClassification) this.target).getLabel();
                composer11.endGroup(false);
                return String.valueOf(label);
            case 26:
                ((Integer) second).intValue();
                Composer composeContext12 = (Composer) first;
                Composer composer12 = (Composer) composeContext12;
                composer12.startGroup(-1376593684);
                // Same group pattern as the label branch, returning the action title as a String.
                String title = ((RemoteAction) this.target).getTitle().toString();
                composer12.endGroup(false);
                return title;
            case 27:
                Composer composeContext13 = (Composer) first;
                ((Integer) second).intValue();
                ((AboutSection) this.target).render(RecomposeScopeImplKt.updateChangedFlags(1), composeContext13);
                return Unit.INSTANCE;
            case 28:
                Composer composeContext14 = (Composer) first;
                int intValue9 = ((Integer) second).intValue();
                Composer composer14 = (Composer) composeContext14;
                if (composer14.shouldCompose(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Icon with 16 end padding, tinted with the content color read from the theme
                    // colors local.
                    IconImage.Icon(((IconEntry) this.target).image, null, ModifierFactory.padding(Modifier.Companion, 0.0f, 0.0f, 16.0f, 0.0f, 11), ((ThemeColors) composer14.readLocal(ThemeLocals.COLORS)).contentColor(), composer14, 432, 0);
                } else {
                    composer14.skipRemaining();
                }
                return Unit.INSTANCE;
            default:
                ((EventSink) this.target).emit(first);
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is not used; this builds the same object as the two-argument constructor.
     */
    public TaggedFunction(Object target, int ignored, byte tag) {
        this.tag = tag;
        this.target = target;
    }
}
