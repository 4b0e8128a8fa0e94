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

/**
 * One function type covers three behaviours. The constructor used fixes kind: 0 updates selection
 * layout, 1 hit-tests characters, 2 tracks a drag with limits. The six generic fields are read
 * back with different types for each kind.
 */
public final class ActionDispatcher2 implements Function1 {
    public final byte kind;
    public final Object target;
    public final boolean forward;
    public final Object companion;
    public final Object auxiliary;
    public final Object value;
    public final Object extra;

    public ActionDispatcher2(CharacterAnimator characterAnimator, FocusContext focusContext, boolean forward, List list, MutableFloatState animatedFloat, MutableState booleanState) {
        this.kind = 1;
        this.target = characterAnimator;
        this.companion = focusContext;
        this.forward = forward;
        this.auxiliary = list;
        this.value = animatedFloat;
        this.extra = booleanState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) obj;
                LegacyTextFieldState selectionState = (LegacyTextFieldState) this.target;
                MutableState mutableState = selectionState.cursorHandleVisible;
                WindowInfo selectionHandle = (WindowInfo) this.companion;
                TextFieldSelectionManager textSelectionLayout = (TextFieldSelectionManager) this.auxiliary;
                FieldValue textLayoutResult = (FieldValue) this.value;
                OffsetMapping context = (OffsetMapping) this.extra;
                // Coordinates are stored before the layout is read, so the layout's inner
                // coordinates match the new value.
                selectionState.coordinates = layoutCoordinates2;
                TextLayoutResultProxy layout = selectionState.getLayout();
                if (layout != null) {
                    layout.innerCoordinates = layoutCoordinates2;
                }
                if (this.forward) {
                    if (selectionState.getHandleState() == HandleState.Selection) {
                        // The toolbar shows only when it is marked visible and the handle has
                        // focus. The handle must be a DragGestureDetector or the cast throws.
                        if (((Boolean) selectionState.toolbarVisible.getValue()).booleanValue() && ((WindowInfo) selectionHandle).isWindowFocused()) {
                            textSelectionLayout.showSelectionToolbar$foundation();
                        } else {
                            textSelectionLayout.hideSelectionToolbar$foundation();
                        }
                        boolean startVisible = TextFieldSelectionManagerKt.isSelectionHandleInVisibleBoundDefault(textSelectionLayout, true);
                        selectionState.startHandleVisible.setValue(Boolean.valueOf(startVisible));
                        boolean endVisible = TextFieldSelectionManagerKt.isSelectionHandleInVisibleBoundDefault(textSelectionLayout, false);
                        selectionState.endHandleVisible.setValue(Boolean.valueOf(endVisible));
                        // In selection mode, the cursor handle's visibility follows whether the
                        // selection range is collapsed.
                        mutableState.setValue(TextRangeUnpacker.isCollapsed(textLayoutResult.selection));
                    } else if (selectionState.getHandleState() == HandleState.Cursor) {
                        mutableState.setValue(TextFieldSelectionManagerKt.isSelectionHandleInVisibleBoundDefault(textSelectionLayout, true));
                    }
                    LegacyTextFieldState.updateFocusedRect(selectionState, textLayoutResult, context);
                    TextLayoutResultProxy currentLayout = selectionState.getLayout();
                    if (currentLayout != null) {
                        TextInputSessionHolder selectionRegistry = selectionState.session;
                        // The layout update is pushed only when there is a session, focus,
                        // attached inner coordinates and outer coordinates.
                        if (selectionRegistry != null && selectionState.hasFocus()) {
                            LayoutCoordinates innerCoordinates = currentLayout.innerCoordinates;
                            if (innerCoordinates != null && innerCoordinates.isAttached()) {
                                LayoutCoordinates outerCoordinates = currentLayout.outerCoordinates;
                                if (outerCoordinates != null) {
                                    SelectionHandleInfo selectionHandleInfo = currentLayout.handleInfo;
                                    BoundsRequest boundsRequest = new BoundsRequest(innerCoordinates, (byte) 16);
                                    Rect rootBounds = LayoutCoordinatesKt.boundsInRoot(innerCoordinates);
                                    Rect localBounds = innerCoordinates.localBoundingBoxOf(outerCoordinates, false);
                                    // only the registry that is currently active receives the update
                                    if (Lists.areEqual((TextInputSessionHolder) selectionRegistry.owner.active.get(), selectionRegistry)) {
                                        selectionRegistry.input.updateLayout(textLayoutResult, context, selectionHandleInfo, boundsRequest, rootBounds, localBounds);
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                BitPacker bitPacker = (BitPacker) obj;
                CharacterAnimator characterAnimator = (CharacterAnimator) this.target;
                Physics plotLayout = characterAnimator.context;
                if (plotLayout != null) {
                    FocusContext focusContext = (FocusContext) this.companion;
                    List list = (List) this.auxiliary;
                    MutableFloatState animatedFloat = (MutableFloatState) this.value;
                    MutableState booleanState = (MutableState) this.extra;
                    Integer num = null;
                    // Sprites are hit-tested only when no drag target is set, and the first sprite
                    // containing the point wins.
                    if (characterAnimator.currentMove == null) {
                        Iterator it = RangesKt.until(0, 4).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            int intValue = ((Number) next).intValue();
                            Sprite sprite = characterAnimator.bones[intValue];
                            // packedValue holds the x float bits in its high 32 bits and the y
                            // float bits in its low 32.
                            long j = bitPacker.packedValue;
                            float size = plotLayout.barHeights[intValue];
                            FloatPair pair = CharacterRenderer.computeScale(sprite, size, animatedFloat.getFloatValue());
                            float floatValue = ((Number) pair.first).floatValue();
                            float floatValue2 = ((Number) pair.second).floatValue();
                            float f = sprite.scale * floatValue2;
                            long h = CharacterRenderer.applyTransform(sprite, CharacterRenderer.getBasePosition(sprite, plotLayout.baselineY));
                            // Horizontal bounds are the anchor x plus or minus 0.6 of the scaled
                            // width. For example, width 10 at scale 2 with x 100 accepts 88 to
                            // 112.
                            float halfWidth = 0.6f * (floatValue * sprite.scale);
                            float intBitsToFloat = Float.intBitsToFloat((int) (h >> 32)) + halfWidth;
                            float intBitsToFloat2 = Float.intBitsToFloat((int) (h >> 32));
                            // hit test of the touch point against the sprite bounds
                            if (intBitsToFloat2 - halfWidth <= Float.intBitsToFloat((int) (j >> 32)) && Float.intBitsToFloat((int) (j >> 32)) <= intBitsToFloat) {
                                // Vertical bounds run from 1.3 scaled heights above the anchor y
                                // to 0.2 of size below it.
                                float intBitsToFloat3 = Float.intBitsToFloat((int) (h & 4294967295L)) - (f * 1.3f);
                                float intBitsToFloat4 = 0.2f * size + Float.intBitsToFloat((int) (h & 4294967295L));
                                if (intBitsToFloat3 <= Float.intBitsToFloat((int) (j & 4294967295L)) && Float.intBitsToFloat((int) (j & 4294967295L)) <= intBitsToFloat4) {
                                    num = (Integer) next;
                                    break;
                                }
                            }
                        }
                    }
                    // A hit stores the current value for that sprite. A miss within 15% of the
                    // height from centerY either cycles or advances.
                    if (num != null) {
                        characterAnimator.limbTimes[num.intValue()] = animatedFloat.getFloatValue();
                        ((FocusContext) focusContext).perform(6);
                    } else if (Math.abs(Float.intBitsToFloat((int) (bitPacker.packedValue & 4294967295L)) - plotLayout.labelOffset) < plotLayout.panelHeight * 0.15f) {
                        ((FocusContext) focusContext).perform(6);
                        if (this.forward) {
                            // The index wraps modulo the list size, so an empty list throws
                            // ArithmeticException.
                            characterAnimator.index = (characterAnimator.index + 1) % list.size();
                            animatedFloat.setFloatValue(animatedFloat.getFloatValue() + 0.001f);
                        } else {
                            characterAnimator.startMove(animatedFloat.getFloatValue(), list);
                        }
                    } else {
                        // Otherwise the provider held in booleanState, if any, is called and its
                        // node is discarded.
                        Function0 nodeProvider = (Function0) booleanState.getValue();
                        if (nodeProvider != null) {
                            nodeProvider.invoke();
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
                boolean z = this.forward;
                // The drag delta is halved, so a delta of 8 moves the offset by 4. The offset
                // itself is never clamped, so any overshoot must be dragged back before position
                // moves again.
                dragOffset.setFloatValue((((Float) obj).floatValue() / 2.0f) + dragOffset.getFloatValue());
                if (z) {
                    // Forward drags stay in -21..0 and others in 0..21. Clamp returns the bound
                    // itself, which lets the exact equality checks below match.
                    position.setFloatValue(RangesKt.coerceIn(dragOffset.getFloatValue(), -21.0f, 0.0f));
                } else {
                    position.setFloatValue(RangesKt.coerceIn(dragOffset.getFloatValue(), 0.0f, 21.0f));
                }
                float h2 = position.getFloatValue();
                // Bands are checked in order. The 10..11 band on either side clears snapState
                // first, because it lies inside the 1..20 band, which clears limitState.
                if (!(-11.0f <= h2) || !(h2 <= -10.0f)) {
                    float h3 = position.getFloatValue();
                    if (!(10.0f <= h3) || !(h3 <= 11.0f)) {
                        float h4 = position.getFloatValue();
                        if (!(-20.0f <= h4) || !(h4 <= -1.0f)) {
                            float h5 = position.getFloatValue();
                            if (!(1.0f <= h5) || !(h5 <= 20.0f)) {
                                // Only the ends, positions within 1 of zero, and positions past 20
                                // in magnitude reach here. Feedback fires once and then waits
                                // until a return to the 1..20 band clears limitState.
                                if (!((Boolean) limitState.getValue()).booleanValue()) {
                                    // For forward drags, -21 sends 22 and 0 sends 21. Otherwise, 0
                                    // sends 22 and 21 sends 21.
                                    if (z && position.getFloatValue() == -21.0f || !z && position.getFloatValue() == 0.0f) {
                                        ((FocusContext) feedback).perform(22);
                                        Boolean reached = Boolean.TRUE;
                                        limitState.setValue(reached);
                                        snapState.setValue(reached);
                                        return Unit.INSTANCE;
                                    }
                                    if (z && position.getFloatValue() == 0.0f || !z && position.getFloatValue() == 21.0f) {
                                        ((FocusContext) feedback).perform(21);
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

    public ActionDispatcher2(LegacyTextFieldState selectionState, boolean forward, WindowInfo selectionHandle, TextFieldSelectionManager textSelectionLayout, FieldValue textLayoutResult, OffsetMapping selectionContext) {
        this.kind = 0;
        this.target = selectionState;
        this.forward = forward;
        this.companion = selectionHandle;
        this.auxiliary = textSelectionLayout;
        this.value = textLayoutResult;
        this.extra = selectionContext;
    }

    public ActionDispatcher2(boolean forward, FocusContext focusContext, MutableFloatState animatedFloat, MutableFloatState animatedFloat2, MutableState booleanState, MutableState booleanState2) {
        this.kind = 2;
        this.forward = forward;
        this.target = focusContext;
        this.companion = animatedFloat;
        this.auxiliary = animatedFloat2;
        this.value = booleanState;
        this.extra = booleanState2;
    }
}
