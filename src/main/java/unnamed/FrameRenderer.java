/*
 * Per-frame callback that advances scene time, drives automatic character moves and renders
 * through the ModelViewer's Filament renderer. invoke takes the frame time in nanoseconds and
 * makes the current drawable's palette the global theme. Unless paused, it adds the clamped
 * elapsed time to sceneState and steps the CharacterAnimator: it starts a move after an idle
 * period, fires the move's timed key actions through FocusContext.perform, and settles the
 * animator when the move ends. It then builds a LazyLayout blend from the move's phase, passes it
 * to drawFrame, and submits a Filament frame no more often than every 15.5 ms. The animator and
 * Clock are mutated in place and carry state from one frame to the next.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import com.google.android.filament.Renderer;
import com.google.android.filament.SwapChain;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FrameRenderer implements Function1 {
    public final List drawables;
    public final CharacterAnimator timeline;
    public final boolean paused;
    public final Clock clock;
    public final FocusContext progress;
    public final ModelViewer renderer;
    public final MutableFloatState sceneState;
    public final LazyState frameSink;

    public FrameRenderer(List drawables, CharacterAnimator timeline, boolean paused, Clock clock, FocusContext progress, ModelViewer renderer, MutableFloatState sceneState, LazyState frameSink) {
        this.drawables = drawables;
        this.timeline = timeline;
        this.paused = paused;
        this.clock = clock;
        this.progress = progress;
        this.renderer = renderer;
        this.sceneState = sceneState;
        this.frameSink = frameSink;
    }

    @Override
    public final Object invoke(Object frameTimeObj) {
        long frameTimeNanos = (Long) frameTimeObj;
        // The palette of the drawable at the animator's index becomes ThemeHolder.current for this
        // frame.
        Hat palette = ((ThemePreset) this.drawables.get(this.timeline.index)).palette;
        Hat previous = ThemeHolder.current;
        ThemeHolder.current = palette;
        
        CharacterAnimator anim = this.timeline;
        boolean paused = this.paused;

        if (!paused) {
            Clock clock = this.clock;
            // A negative lastTime marks the first frame, which only records the timestamp without
            // advancing scene time.
            if (clock.lastTime >= 0) {
                float t = this.sceneState.getValue();
                // The nanosecond delta is converted to seconds and capped at 0.05 s, so a 2 s
                // stall between frames advances scene time by only 0.05 s.
                float dt = (float) (frameTimeNanos - clock.lastTime) / 1e9f;
                if (dt > 0.05f) {
                    dt = 0.05f;
                }
                this.sceneState.setValue(t + dt);
            }
            clock.lastTime = frameTimeNanos;

            // Automatic moves run only while PointerState reports all enabled and no active
            // pointer; otherwise the else branch drops any move and restarts the idle timer from
            // now.
            if (PointerState.allEnabled() && !PointerState.active) {
                float currentTime = sceneState.getValue();
                if (anim.lastEventTime < 0.0f) {
                    anim.lastEventTime = currentTime;
                    // The first automatic frame places the idle start 3.8 s in the past, so the
                    // first move begins after 2.2 s instead of 6: at time 10, startOffset is 6.2,
                    // and idleTime reaches 6 at time 12.2.
                    anim.startOffset = (currentTime - 6.0f) + 2.2f; 
                }

                Move currentMove = anim.currentMove;
                if (currentMove == null) {
                    float idleTime = currentTime - anim.startOffset;
                    if (idleTime >= 6.0f) {
                        anim.startMove(currentTime, this.drawables);
                    }
                } else {
                    float moveProgressTime = currentTime - currentMove.startTime;
                    
                    List movements = currentMove.actions;
                    // Fires, in list order, every action whose time is at or before the elapsed
                    // time. actionIndex persists across frames, so each action fires once, and the
                    // loop stops at the first action still in the future.
                    while (currentMove.actionIndex < movements.size()) {
                        FloatPair action = (FloatPair) movements.get(currentMove.actionIndex);
                        if (((Number)action.first).floatValue() <= moveProgressTime) {
                            KeyKind kind = (KeyKind) action.second;
                            int eventType; 
                            // Maps the KeyKind ordinal to the event code passed to perform; any
                            // other ordinal goes to CoroutineGuard.unreachable and the frame
                            // returns null.
                            switch (kind.ordinal()) {
                                case 0: eventType = 26; break;
                                case 1: eventType = 0; break;
                                case 2: eventType = 16; break;
                                default:
                                    CoroutineGuard.unreachable();
                                    return null;
                            }
                            ((FocusContext)this.progress).perform(eventType);
                            currentMove.actionIndex++;
                        } else {
                            break;
                        }
                    }

                    // On completion the animator settles at the move's target index and restarts
                    // the idle timer from now. It also bumps variant and promotes any planned
                    // frame to the cached one.
                    if (moveProgressTime >= currentMove.duration) {
                        anim.index = currentMove.toIndex;
                        anim.currentMove = null;
                        anim.startOffset = currentTime;
                        anim.variant++;
                        if (anim.plannedFrame != null) {
                            anim.cachedFrame = anim.plannedFrame;
                        }
                        anim.plannedFrame = null; 
                    }
                }
            } else {
                float currentTime = sceneState.getValue();
                anim.currentMove = null;
                anim.startOffset = currentTime;
                if (anim.lastEventTime < 0.0f) {
                    anim.lastEventTime = currentTime;
                }
            }
        }

        Physics context = anim.context;
        ModelViewer renderer = this.renderer;
        // Pose update and drawing run even while paused, but only once both the viewer and the
        // physics context exist.
        if (renderer != null && context != null) {
            anim.flipped = true;
            anim.updatePose(sceneState.getValue(), context, this.drawables);
            float currentTime2 = sceneState.getValue();
            
            LazyLayout blend;
            Move currentMove2 = anim.currentMove;
            // With no move in progress, the blend is a fixed pose at the current index with weight
            // 0.
            if (currentMove2 == null) {
                int idx = anim.index;
                blend = new LazyLayout(idx, idx, ShapeSpec.EMPTY, 0.0f);
            } else {
                int startFrame = currentMove2.fromIndex;
                int endFrame = currentMove2.toIndex;
                float moveElapsed = currentTime2 - currentMove2.startTime;
                MovePhase step = currentMove2.phaseAt(moveElapsed);
                // PHASES maps the phase ordinal to a case. Case 1 blends the from and to indices
                // with an eased shape, cases 2 and 3 hold the target index, and any other case
                // holds the start index. A null phase also holds the target index.
                int stepCase = step == null ? -1 : BehaviorMappings.PHASES[step.ordinal()];
                
                if (stepCase != -1) {
                    if (stepCase == 1) {
                        float progress = currentMove2.phaseTime(step, moveElapsed);
                        ShapeSpec easing = WaveRenderer.selectShape(currentMove2.stance, context, currentMove2, progress, anim.flipped);
                        float blendFactor;
                        Stance shape = currentMove2.stance;
                        // The weight is a step, not a ramp: it jumps from 0 to 1 once phase
                        // progress reaches a per-stance threshold, for example 2.3 for stance
                        // ordinal 1.
                        switch (shape.ordinal()) {
                            case 0: blendFactor = progress >= 1.6f ? 1.0f : 0.0f; break;
                            case 1: blendFactor = progress >= 2.3f ? 1.0f : 0.0f; break;
                            case 2: blendFactor = progress >= 2.0f ? 1.0f : 0.0f; break;
                            case 3: blendFactor = progress >= 1.0f ? 1.0f : 0.0f; break;
                            default:
                                CoroutineGuard.unreachable();
                                return null;
                        }
                        blend = new LazyLayout(startFrame, endFrame, easing, blendFactor);
                    } else if (stepCase == 2 || stepCase == 3) {
                        blend = new LazyLayout(endFrame, endFrame, ShapeSpec.EMPTY, 1.0f);
                    } else {
                        blend = new LazyLayout(startFrame, endFrame, ShapeSpec.EMPTY, 0.0f);
                    }
                } else {
                    blend = new LazyLayout(endFrame, endFrame, ShapeSpec.EMPTY, 1.0f);
                }
            }
            
            float time = sceneState.getValue();
            EdgeFactors uiState = renderer.uiState;
            ExtraFlags accentState = renderer.accentState;
            Sprite[] bones = anim.bones;
            // Every blend built above has weight 0 or 1, so this picks endIndex exactly when the
            // blend has switched to the target.
            int frameIndex = blend.weight > 0.5f ? blend.endIndex : blend.startIndex;
            long computedData = GroupPainter.cameraOffset(anim, time, context);
            Move currentMove3 = anim.currentMove;
            if (currentMove3 != null) {
                float currentRenderTime = time - currentMove3.startTime;
                currentMove3.phaseAt(currentRenderTime);
            }
            LazyRenderer lazyRenderer = new LazyRenderer(this.frameSink, blend, this.drawables, time, uiState, accentState);
            renderer.drawFrame(context, bones, time, frameIndex, this.drawables, computedData, 0.0f, lazyRenderer);
            Renderer filamentRenderer = renderer.renderer;

            SwapChain swapChain = renderer.swapChain;
            // A Filament submit needs a swap chain, a surface that uiHelper reports ready and a
            // scene; missing any of these skips only the submit, not the drawFrame call above.
            if (swapChain != null && renderer.uiHelper.isReadyToRender() && renderer.scene != null) {
                // at most one rendered frame every 15.5 ms
                if (frameTimeNanos - renderer.lastFrameNanos >= 15500000L) {
                    // lastFrameNanos is updated before beginFrame, so a frame that Filament
                    // declines still counts toward the 15.5 ms spacing.
                    renderer.lastFrameNanos = frameTimeNanos;
                    // beginFrame returning false means Filament skips this frame; render and
                    // endFrame run only as a pair after a successful begin.
                    if (filamentRenderer.beginFrame(swapChain, frameTimeNanos)) {
                        filamentRenderer.render(renderer.view);
                        filamentRenderer.endFrame();
                    }
                }
            }
        }
        
        return Unit.INSTANCE;
    }
}
