/*
 * Recognizes clicks on top of PressableNode from two input streams: indirect events, tracked in
 * matchedStroke, and pointer events, tracked in pendingStroke. On the Main pass a first press is
 * consumed and stored. A later event either recognizes the click, when every change is an
 * unconsumed release, or cancels it. Cancelling happens when a change is consumed, moves past the
 * touch slop, or (for pointers) exceeds bounds relative to a deadline. The Final pass cancels if
 * another handler consumed a different change, and returns stateLabel from "recognized" to "idle".
 * resetRecognition clears only the stream its flag selects.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction.Cancel;
import androidx.compose.foundation.interaction.PressInteraction.Press;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class RecognitionGesture
        extends PressableNode {

    /**
     * Set on the Main pass when an indirect press starts and cleared on recognition or by
     * resetRecognition(true); null means no indirect gesture is in progress.
     */
    public IndirectChange matchedStroke;
    /**
     * Plays the same role for pointer input; it is cleared on recognition or by
     * resetRecognition(false).
     */
    public PointerInputChange pendingStroke;

    @Override
    public final void onCancel() {
        // Resets the indirect stream only, so a pending pointer stroke is kept.
        resetRecognition(true);
    }

    @Override
    public final void onDetach() {
        // A press already shown gets a Cancel before the reference is cleared.
        MutableInteractionSource channel = this.interactionChannel;
        if (channel != null) {
            Press press = pressInteraction;
            if (press != null) channel.tryEmit(new Cancel(press));
        }
        pressInteraction = null;
        // Detaching clears pendingStroke; matchedStroke is cleared only along the indirect paths.
        resetRecognition(false);
    }

    @Override
    public final void onIndirectEvent(IndirectEvent snapshot, PointerEventPass stage) {
        ArrayList strokes = (ArrayList) snapshot.changes;

        ensureInitialized();

        // The press delegate is created lazily on the first event and only while trackInteractions
        // is set; the null check keeps it to a single delegate.
        if (trackInteractions && pressDelegate == null) {
            PressDelegate controller = new PressDelegate(this);
            delegateTo(controller);
            pressDelegate = controller;
        }

        if (stage == PointerEventPass.Main) {
            if (matchedStroke == null) {
                int count = strokes.size();
                int i = 0;
                while (i < count) {
                    IndirectChange candidate = (IndirectChange) strokes.get(i);

                    // A down transition in any change starts tracking. The change that is consumed
                    // and stored is always the one at index 0, which need not be the change that
                    // went down.
                    if (!candidate.previousPressed && candidate.pressed) {
                        IndirectChange matched = (IndirectChange) strokes.get(0);
                        matched.consumed = true;
                        matchedStroke = matched;

                        if (trackInteractions) {
                            stateLabel = "waiting";
                            onIndirectPress(matched);
                        }
                        return;
                    }
                    i = i + 1;
                }
                return;
            }

            // The scan stops at the first change that is consumed, was not pressed before, or is
            // still pressed. If it runs to the end (i == count), every change is an unconsumed
            // release and the click is recognized below.
            int count = strokes.size();
            int i = 0;
            while (i < count) {
                IndirectChange current = (IndirectChange) strokes.get(i);

                boolean isValid = current.consumed || !current.previousPressed || current.pressed;

                if (isValid) {
                    break;
                }
                i = i + 1;
            }

            // Not every change is an unconsumed release: cancel on consumption or movement past the touch slop
            if (i < count) {
                float threshold = ((ViewConfiguration) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, CompositionLocalsKt.getLocalViewConfiguration())).getTouchSlop();

                int size = strokes.size();
                int j = 0;

                while (j < size) {
                    IndirectChange sv = (IndirectChange) strokes.get(j);
                    // The check measures distance from the stored press position. With a slop of
                    // 8, a change 10 px away cancels, while one 5 px away does not.
                    long timeDiff = BitPacker.minus(sv.position, matchedStroke.position);
                    boolean isTimeout = Math.abs(BitPacker.length(timeDiff)) > threshold;
                    // The consumed check applies to every change, so a change another handler
                    // already consumed also cancels the gesture.
                    if (sv.consumed || isTimeout) {
                        resetRecognition(true);
                        return;
                    }
                    j = j + 1;
                }
                return;
            }

            // Recognized
            ((IndirectChange) strokes.get(0)).consumed = true;

            // The release is reported at the stored press position, not where the release
            // happened. The true flag marks the indirect path; the pointer path passes false.
            if (trackInteractions) {
                stateLabel = "recognized";
                emitRelease(matchedStroke.position, true);
                performAction();
            }

            // The stroke is cleared whether or not interactions are tracked, so the next press
            // starts fresh.
            matchedStroke = null;
            return;
        }

        if (stage == PointerEventPass.Final) {
            if (matchedStroke != null) {
                int count = strokes.size();
                int i = 0;
                while (i < count) {
                    IndirectChange sv = (IndirectChange) strokes.get(i);

                    // The comparison is by identity with the stored change, so any other consumed
                    // change cancels.
                    if (sv.consumed && sv != matchedStroke) {
                        resetRecognition(true);
                        break;
                    }
                    i = i + 1;
                }
            }

            // "recognized" lasts only from the Main pass to the Final pass of the same event.
            if (Intrinsics.areEqual(stateLabel, "recognized")) {
                stateLabel = "idle";
            }
        }
    }

    /**
     * true clears the indirect stroke and false clears the pointer stroke. Both cancel the shown
     * press through cancelPress and return stateLabel to "idle".
     */
    public final void resetRecognition(boolean isMouseBoard) {
        if (isMouseBoard) {
            matchedStroke = null;
        } else {
            pendingStroke = null;
        }
        cancelPress(isMouseBoard);
        stateLabel = "idle";
    }

    @Override
    public final void onPointerEvent(PointerBatch event, PointerEventPass stage, long eventTime) {
        // The parent handles the event first, before any click recognition runs.
        super.onPointerEvent(event, stage, eventTime);

        if (stage == PointerEventPass.Main) {
            if (pendingStroke != null) {
                List points = event.changes;

                int i = 0;
                int size = points.size();
                while (i < size) {
                    PointerInputChange sv = (PointerInputChange) points.get(i);
                    // The loop stops at the first change that is not going up; i == size means
                    // every pointer went up.
                    if (!InputHelpers.changedToUp(sv)) {
                        break;
                    }
                    i = i + 1;
                }

                if (i < size) {
                    // One deadline is computed per event, and each change is tested against it.
                    // The first change that is consumed or out of bounds resets the pointer stream
                    // and ends the scan.
                    long reactionExpire = pressDeadline(eventTime);

                    int j = 0;
                    int sizeVariant = points.size();
                    while (j < sizeVariant) {
                        PointerInputChange sv = (PointerInputChange) points.get(j);

                        boolean isTimeout = sv.isConsumed() || InputHelpers.exceedsBounds(sv, eventTime, reactionExpire);

                        if (isTimeout) {
                            resetRecognition(false);
                            break;
                        }
                        j = j + 1;
                    }
                } else {
                    // When every pointer is up, the first change is consumed and the release is
                    // reported at the stored press position.
                    PointerInputChange sv = (PointerInputChange) points.get(0);
                    sv.consume();

                    if (trackInteractions) {
                        stateLabel = "recognized";
                        pendingStroke.getClass();
                        emitRelease(InputHelpers.positionOf(pendingStroke), false);
                        performAction();
                    }

                    pendingStroke = null;
                }
                return;
            }

            // A new pointer gesture starts only when no pointer stroke is pending. The first
            // change is consumed so other handlers see the press as taken.
            if (Sampler.isFirstDown(event, true, false)) {
                PointerInputChange sv = (PointerInputChange) event.changes.get(0);
                sv.consume();
                pendingStroke = sv;

                if (trackInteractions) {
                    stateLabel = "waiting";
                    onPointerPress(sv);
                }
            }
            return;
        }

        if (stage == PointerEventPass.Final) {
            if (pendingStroke != null) {
                List points = event.changes;

                int i = 0;
                int size = points.size();
                while (i < size) {
                    PointerInputChange point = (PointerInputChange) points.get(i);
                    // The comparison is by identity with the stored press change.
                    boolean isValid = point.isConsumed() && point != pendingStroke;

                    if (isValid) {
                        resetRecognition(false);
                        break;
                    }
                    i = i + 1;
                }
            }

            if (Intrinsics.areEqual(stateLabel, "recognized")) {
                stateLabel = "idle";
            }
        }
    }

    public RecognitionGesture(MutableInteractionSource channel, IndicationNodeFactory indication, boolean interactive, boolean enabled, String label, SemanticRole source, Function0 onAction) {
        super(channel, indication, interactive, enabled, label, source, onAction);
    }
}
