/*
 * One Function1 carries three separate callbacks, and the kind byte fixed by each constructor
 * picks which one runs. Kind 0 reacts to new layout coordinates of a text field, kind 1 handles a
 * tap over a row of character sprites, and any other kind turns a drag delta into a clamped
 * position. Each constructor puts its captured objects into the same five generic Object fields
 * plus the forward flag, and invoke casts them back according to kind. Every branch returns
 * Unit.INSTANCE and does its work through side effects on the captured state objects.
 */
package unnamed;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.runtime.MutableState;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ActionDispatcher2 implements Function1 {
    /**
     * Picks the branch in invoke and is set only by the constructor used; invoke treats any value
     * other than 0 and 1 as the drag branch.
     */
    public final byte kind;
    public final Object target;
    /**
     * In kind 0 it gates all work after the coordinates are stored. In kind 1 it chooses cycling
     * the preset index over calling startMove. In kind 2 it chooses the range [-21, 0] instead of
     * [0, 21].
     */
    public final boolean forward;
    /**
     * Like target, the companion, auxiliary, value and extra slots hold different types for each
     * kind; see each constructor for the mapping.
     */
    public final Object companion;
    public final Object auxiliary;
    public final Object value;
    public final Object extra;

    /**
     * Builds the tap handler: target is the animator, companion the feedback sink, auxiliary the
     * preset list, value the time state and extra the state holding an optional miss callback.
     */
    public ActionDispatcher2(CharacterAnimator characterAnimator, FocusContext feedback, boolean forward, List presets, MutableFloatState time, MutableState onMissState) {
        this.kind = 1;
        this.target = characterAnimator;
        this.companion = feedback;
        this.forward = forward;
        this.auxiliary = presets;
        this.value = time;
        this.extra = onMissState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                LegacyTextFieldState selectionState = (LegacyTextFieldState) this.target;
                MutableState cursorHandleVisible = selectionState.cursorHandleVisible;
                WindowInfo windowInfo = (WindowInfo) this.companion;
                TextFieldSelectionManager selectionManager = (TextFieldSelectionManager) this.auxiliary;
                FieldValue fieldValue = (FieldValue) this.value;
                OffsetMapping offsetMapping = (OffsetMapping) this.extra;
                // Coordinates are stored first, even when forward is false, so later reads of the
                // state see the new layout position.
                selectionState.coordinates = coordinates;
                TextLayoutResultProxy layout = selectionState.getLayout();
                if (layout != null) {
                    // The layout proxy takes the same coordinates as its inner coordinates; the
                    // session update further down reads them back from it.
                    layout.innerCoordinates = coordinates;
                }
                // When forward is false, only the coordinates are stored, and no handle, toolbar
                // or input session update happens.
                if (this.forward) {
                    if (selectionState.getHandleState() == HandleState.Selection) {
                        // The toolbar shows only when it is marked visible and the window has
                        // focus.
                        if (((Boolean) selectionState.toolbarVisible.getValue()).booleanValue() && windowInfo.isWindowFocused()) {
                            selectionManager.showSelectionToolbar$foundation();
                        } else {
                            selectionManager.hideSelectionToolbar$foundation();
                        }
                        // Each selection handle is marked visible only while it lies within the
                        // visible bounds: true checks the start handle and false checks the end
                        // handle.
                        boolean startVisible = TextFieldSelectionManagerKt.isSelectionHandleInVisibleBoundDefault(selectionManager, true);
                        selectionState.startHandleVisible.setValue(Boolean.valueOf(startVisible));
                        boolean endVisible = TextFieldSelectionManagerKt.isSelectionHandleInVisibleBoundDefault(selectionManager, false);
                        selectionState.endHandleVisible.setValue(Boolean.valueOf(endVisible));
                        // In selection mode the cursor handle flag follows whether the current
                        // selection range is collapsed.
                        cursorHandleVisible.setValue(TextRangeUnpacker.isCollapsed(fieldValue.selection));
                    } else if (selectionState.getHandleState() == HandleState.Cursor) {
                        // In cursor mode the cursor handle follows the start handle's bounds
                        // check; any other handle state leaves all handle flags unchanged.
                        cursorHandleVisible.setValue(TextFieldSelectionManagerKt.isSelectionHandleInVisibleBoundDefault(selectionManager, true));
                    }
                    // Recomputes the focused rectangle from the current value and offset mapping
                    // before the layout is read again below.
                    LegacyTextFieldState.updateFocusedRect(selectionState, fieldValue, offsetMapping);
                    TextLayoutResultProxy currentLayout = selectionState.getLayout();
                    if (currentLayout != null) {
                        TextInputSessionHolder session = selectionState.session;
                        // The layout update reaches the input session only when a session exists,
                        // the field has focus, the inner coordinates are attached and outer
                        // coordinates are present; if any of these is missing, nothing is sent.
                        if (session != null && selectionState.hasFocus()) {
                            LayoutCoordinates innerCoordinates = currentLayout.innerCoordinates;
                            if (innerCoordinates != null && innerCoordinates.isAttached()) {
                                LayoutCoordinates outerCoordinates = currentLayout.outerCoordinates;
                                if (outerCoordinates != null) {
                                    SelectionHandleInfo layoutResult = currentLayout.handleInfo;
                                    BoundsRequest boundsRequest = new BoundsRequest(innerCoordinates, (byte) 16);
                                    Rect rootBounds = LayoutCoordinatesKt.boundsInRoot(innerCoordinates);
                                    // With clipBounds false, this gives the outer coordinates'
                                    // full bounding box expressed in the inner coordinate space.
                                    Rect localBounds = innerCoordinates.localBoundingBoxOf(outerCoordinates, false);
                                    // only the session that is currently active receives the update
                                    if (Lists.areEqual((TextInputSessionHolder) session.owner.active.get(), session)) {
                                        session.input.updateLayout(fieldValue, offsetMapping, layoutResult, boundsRequest, rootBounds, localBounds);
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The tap position arrives packed in a long, x as float bits in the high 32 bits
                // and y in the low 32 bits, and is decoded below with intBitsToFloat.
                BitPacker tapOffset = (BitPacker) obj;
                CharacterAnimator characterAnimator = (CharacterAnimator) this.target;
                Physics plotLayout = characterAnimator.context;
                // Without a layout context the whole tap is ignored.
                if (plotLayout != null) {
                    FocusContext feedback = (FocusContext) this.companion;
                    List presets = (List) this.auxiliary;
                    MutableFloatState time = (MutableFloatState) this.value;
                    MutableState onMissState = (MutableState) this.extra;
                    Integer hitIndex = null;
                    // Sprites are hit tested only when no move is running; otherwise hitIndex
                    // stays null and the tap falls through to the label and miss checks.
                    if (characterAnimator.currentMove == null) {
                        // Tests sprites 0 to 3 in order and stops at the first hit, so overlapping
                        // sprites resolve to the lowest index; bones and barHeights need at least
                        // four entries.
                        Iterator it = RangesKt.until(0, 4).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            int spriteIndex = ((Number) next).intValue();
                            Sprite sprite = characterAnimator.bones[spriteIndex];
                            long touch = tapOffset.packedValue;
                            float size = plotLayout.barHeights[spriteIndex];
                            // Width and height come from the sprite at this bar size and the
                            // current time.
                            FloatPair pair = CharacterRenderer.computeScale(sprite, size, time.getFloatValue());
                            float width = ((Number) pair.first).floatValue();
                            float height = ((Number) pair.second).floatValue();
                            float scaledHeight = sprite.scale * height;
                            long anchor = CharacterRenderer.applyTransform(sprite, CharacterRenderer.getBasePosition(sprite, plotLayout.baselineY));
                            // The box reaches 0.6 of the scaled width to each side of the anchor
                            // x. For example, width 50 and scale 2 give halfWidth 60, so an anchor
                            // x of 200 accepts touches from 140 to 260.
                            float halfWidth = 0.6f * (width * sprite.scale);
                            float right = Float.intBitsToFloat((int) (anchor >> 32)) + halfWidth;
                            float anchorX = Float.intBitsToFloat((int) (anchor >> 32));
                            // hit test of the touch point against the sprite bounds
                            if (anchorX - halfWidth <= Float.intBitsToFloat((int) (touch >> 32)) && Float.intBitsToFloat((int) (touch >> 32)) <= right) {
                                // Vertically the box runs from 1.3 scaled heights above the anchor
                                // y down to 0.2 of the bar size below it; anchor y 400, height
                                // 100, scale 1 and size 50 give the range 270 to 410.
                                float top = Float.intBitsToFloat((int) (anchor & 4294967295L)) - (scaledHeight * 1.3f);
                                float bottom = 0.2f * size + Float.intBitsToFloat((int) (anchor & 4294967295L));
                                if (top <= Float.intBitsToFloat((int) (touch & 4294967295L)) && Float.intBitsToFloat((int) (touch & 4294967295L)) <= bottom) {
                                    hitIndex = (Integer) next;
                                    break;
                                }
                            }
                        }
                    }
                    if (hitIndex != null) {
                        // A hit stores the current time as that limb's time and fires feedback 6.
                        characterAnimator.limbTimes[hitIndex.intValue()] = time.getFloatValue();
                        feedback.perform(6);
                    } else if (Math.abs(Float.intBitsToFloat((int) (tapOffset.packedValue & 4294967295L)) - plotLayout.labelOffset) < plotLayout.panelHeight * 0.15f) {
                        feedback.perform(6);
                        if (this.forward) {
                            // The index wraps modulo the size of presets, so an empty list throws
                            // ArithmeticException.
                            characterAnimator.index = (characterAnimator.index + 1) % presets.size();
                            // Adding 0.001 changes the time state's value, so readers of that
                            // state see a write along with the new index.
                            time.setFloatValue(time.getFloatValue() + 0.001f);
                        } else {
                            // Otherwise a move starts at the current time using the preset list.
                            characterAnimator.startMove(time.getFloatValue(), presets);
                        }
                    } else {
                        // Otherwise the provider held in onMissState, if any, is called and its
                        // node is discarded.
                        Function0 onMiss = (Function0) onMissState.getValue();
                        if (onMiss != null) {
                            onMiss.invoke();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                FocusContext feedback = (FocusContext) this.target;
                MutableFloatState dragOffset = (MutableFloatState) this.companion;
                MutableFloatState position = (MutableFloatState) this.auxiliary;
                MutableState snapState = (MutableState) this.value;
                MutableState limitState = (MutableState) this.extra;
                boolean isForward = this.forward;
                // Each delta is halved before it is added to the accumulated offset, so a delta of
                // 10 adds 5.
                dragOffset.setFloatValue((((Float) obj).floatValue() / 2.0f) + dragOffset.getFloatValue());
                if (isForward) {
                    // The accumulated offset itself is unbounded; only the published position is
                    // clamped, so dragging past an end and back first has to undo the overshoot.
                    position.setFloatValue(RangesKt.coerceIn(dragOffset.getFloatValue(), -21.0f, 0.0f));
                } else {
                    position.setFloatValue(RangesKt.coerceIn(dragOffset.getFloatValue(), 0.0f, 21.0f));
                }
                float negSnapValue = position.getFloatValue();
                // Inside either snap band, [-11, -10] or [10, 11], the snap flag is cleared and
                // nothing else changes.
                if (!(-11.0f <= negSnapValue) || !(negSnapValue <= -10.0f)) {
                    float posSnapValue = position.getFloatValue();
                    if (!(10.0f <= posSnapValue) || !(posSnapValue <= 11.0f)) {
                        float negBandValue = position.getFloatValue();
                        // Elsewhere inside [-20, -1] or [1, 20] the limit flag is cleared, so end
                        // feedback can fire again. Positions outside all bands, such as -20.5 or
                        // -0.5, do nothing unless they sit exactly at an end.
                        if (!(-20.0f <= negBandValue) || !(negBandValue <= -1.0f)) {
                            float posBandValue = position.getFloatValue();
                            if (!(1.0f <= posBandValue) || !(posBandValue <= 20.0f)) {
                                // The limit flag stays true after an end is reached until the
                                // position re-enters a band, so feedback fires once per arrival.
                                if (!((Boolean) limitState.getValue()).booleanValue()) {
                                    // Exact equality works because coerceIn returns the bound
                                    // itself when clamping. Reaching -21 when forward, or 0
                                    // otherwise, fires feedback 22 and sets both flags.
                                    if (isForward && position.getFloatValue() == -21.0f || !isForward && position.getFloatValue() == 0.0f) {
                                        feedback.perform(22);
                                        Boolean reached = Boolean.TRUE;
                                        limitState.setValue(reached);
                                        snapState.setValue(reached);
                                        return Unit.INSTANCE;
                                    }
                                    // The other end, 0 when forward or 21 otherwise, fires
                                    // feedback 21 and sets both flags.
                                    if (isForward && position.getFloatValue() == 0.0f || !isForward && position.getFloatValue() == 21.0f) {
                                        feedback.perform(21);
                                        Boolean reached = Boolean.TRUE;
                                        limitState.setValue(reached);
                                        snapState.setValue(reached);
                                        return Unit.INSTANCE;
                                    }
                                }
                                return Unit.INSTANCE;
                            }
                        }
                        limitState.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }
                }
                snapState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the layout callback: target is the text field state, companion the window info,
     * auxiliary the selection manager, value the field value and extra the offset mapping.
     */
    public ActionDispatcher2(LegacyTextFieldState selectionState, boolean forward, WindowInfo windowInfo, TextFieldSelectionManager selectionManager, FieldValue fieldValue, OffsetMapping offsetMapping) {
        this.kind = 0;
        this.target = selectionState;
        this.forward = forward;
        this.companion = windowInfo;
        this.auxiliary = selectionManager;
        this.value = fieldValue;
        this.extra = offsetMapping;
    }

    /**
     * Builds the drag handler: target is the feedback sink, companion the accumulated drag offset,
     * auxiliary the clamped position, value the snap flag state and extra the limit flag state.
     */
    public ActionDispatcher2(boolean forward, FocusContext feedback, MutableFloatState dragOffset, MutableFloatState position, MutableState snapState, MutableState limitState) {
        this.kind = 2;
        this.forward = forward;
        this.target = feedback;
        this.companion = dragOffset;
        this.auxiliary = position;
        this.value = snapState;
        this.extra = limitState;
    }
}
