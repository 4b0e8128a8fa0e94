package unnamed;

import androidx.compose.runtime.MutableFloatState;
import com.google.android.filament.Renderer;
import com.google.android.filament.SwapChain;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Per-frame callback that takes the frame time in nanoseconds, advances scene time, plays
 * automatic moves and renders.
 */
public final class FrameRenderer implements Function1 {
    public final List drawables;
    public final CharacterAnimator timeline;
    public final boolean paused;
    public final Clock clock;
    public final FocusContext progress;
    public final SceneRenderer renderer;
    public final MutableFloatState sceneState;
    public final FrameSink frameSink;

    public FrameRenderer(List drawables, CharacterAnimator timeline, boolean paused, Clock clock, FocusContext progress, SceneRenderer renderer, MutableFloatState sceneState, FrameSink frameSink) {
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
        Palette palette = ((DrawableItem) this.drawables.get(this.timeline.index)).palette;
        Palette previous = ThemeHolder.current;
        // The palette of the drawable at timeline.index becomes the current theme.
        ThemeHolder.current = palette;
        
        CharacterAnimator anim = this.timeline;
        boolean paused = this.paused;

        if (!paused) {
            Clock clock = this.clock;
            // A negative lastTime means no earlier frame, so the first frame only records the
            // time.
            if (clock.lastTime >= 0) {
                float t = this.sceneState.getValue();
                float dt = (float) (frameTimeNanos - clock.lastTime) / 1e9f;
                // Steps are capped at 50 ms, so a long stall advances the scene by at most 0.05 s.
                if (dt > 0.05f) {
                    dt = 0.05f;
                }
                this.sceneState.setValue(t + dt);
            }
            clock.lastTime = frameTimeNanos;

            // Automatic moves run only while every pointer state is enabled and none is active;
            // otherwise any move is dropped and the idle timer restarts.
            if (PointerState.allEnabled() && !PointerState.active) {
                float currentTime = sceneState.getValue();
                if (anim.lastEventTime < 0.0f) {
                    anim.lastEventTime = currentTime;
                    // startTime is set 3.8 s back, so the first move comes after 2.2 s; at time 10
                    // the idle time reaches 6 at 12.2.
                    anim.startTime = (currentTime - 6.0f) + 2.2f; 
                }

                Move currentMove = anim.currentMove;
                if (currentMove == null) {
                    float idleTime = currentTime - anim.startTime;
                    // Later moves start after 6 s idle.
                    if (idleTime >= 6.0f) {
                        anim.startMove(currentTime, this.drawables);
                    }
                } else {
                    float moveProgressTime = currentTime - currentMove.startTime;
                    
                    List movements = currentMove.actions;
                    // Every action whose time has passed fires in order, several per frame if
                    // needed; actionIndex makes each fire once.
                    while (currentMove.actionIndex < movements.size()) {
                        FloatPair action = (FloatPair) movements.get(currentMove.actionIndex);
                        if (((Number)action.time).floatValue() <= moveProgressTime) {
                            KeyKind kind = (KeyKind) action.kind;
                            int eventType; 
                            switch (kind.ordinal()) {
                                case 0: eventType = 26; break;
                                case 1: eventType = 0; break;
                                case 2: eventType = 16; break;
                                // An unknown kind logs and returns null, skipping the rest of the
                                // frame.
                                default:
                                    Logger.logUnexpected();
                                    return null;
                            }
                            ((EventSink)this.progress).dispatch(eventType);
                            currentMove.actionIndex++;
                        } else {
                            break;
                        }
                    }

                    // At the end of a move the pose index becomes toFrame, idling restarts and a
                    // planned frame replaces the cached one.
                    if (moveProgressTime >= currentMove.duration) {
                        anim.index = currentMove.toFrame;
                        anim.currentMove = null;
                        anim.startTime = currentTime;
                        anim.moveCount++;
                        if (anim.plannedFrame != null) {
                            anim.cachedFrame = anim.plannedFrame;
                        }
                        anim.plannedFrame = null; 
                    }
                }
            } else {
                float currentTime = sceneState.getValue();
                anim.currentMove = null;
                anim.startTime = currentTime;
                if (anim.lastEventTime < 0.0f) {
                    anim.lastEventTime = currentTime;
                }
            }
        }

        PlotLayout context = anim.context;
        SceneRenderer renderer = this.renderer;
        // Pose and rendering need both a renderer and a layout context.
        if (renderer != null && context != null) {
            anim.flipped = true;
            anim.updatePose(sceneState.getValue(), context, this.drawables);
            float currentTime2 = sceneState.getValue();
            
            Blend blend;
            Move currentMove2 = anim.currentMove;
            // Without a move the current frame is held with weight 0.
            if (currentMove2 == null) {
                int idx = anim.index;
                blend = new Blend(idx, idx, Easing.NONE, 0.0f);
            } else {
                int startFrame = currentMove2.fromFrame;
                int endFrame = currentMove2.toFrame;
                float moveElapsed = currentTime2 - currentMove2.startTime;
                Step step = currentMove2.stepAt(moveElapsed);
                // A null step maps to -1 and holds endFrame at full weight.
                int stepCase = step == null ? -1 : gs3.$SwitchMap$unnamed$bu2[step.ordinal()];
                
                if (stepCase != -1) {
                    if (stepCase == 1) {
                        float progress = currentMove2.stepProgress(step, moveElapsed);
                        Easing easing = ShapeSelector.selectShape(currentMove2.shape, context, currentMove2, progress, anim.flipped);
                        float blendFactor;
                        Shape shape = currentMove2.shape;
                        switch (shape.ordinal()) {
                            // The weight jumps from 0 to 1 at a progress threshold per shape, for
                            // example 2.3 for shape 1.
                            case 0: blendFactor = progress >= 1.6f ? 1.0f : 0.0f; break;
                            case 1: blendFactor = progress >= 2.3f ? 1.0f : 0.0f; break;
                            case 2: blendFactor = progress >= 2.0f ? 1.0f : 0.0f; break;
                            case 3: blendFactor = progress >= 1.0f ? 1.0f : 0.0f; break;
                            default:
                                Logger.logUnexpected();
                                return null;
                        }
                        blend = new Blend(startFrame, endFrame, easing, blendFactor);
                    } else if (stepCase == 2 || stepCase == 3) {
                        blend = new Blend(endFrame, endFrame, Easing.NONE, 1.0f);
                    } else {
                        blend = new Blend(startFrame, endFrame, Easing.NONE, 0.0f);
                    }
                } else {
                    blend = new Blend(endFrame, endFrame, Easing.NONE, 1.0f);
                }
            }
            
            float time = sceneState.getValue();
            UiState uiState = renderer.uiState;
            AccentState accentState = renderer.accentState;
            Bone[] bones = anim.bones;
            // The weight picks the nearer frame; above 0.5 uses the target.
            int frameIndex = blend.weight > 0.5f ? blend.to : blend.from;
            long computedData = PhysicsUtils.computeTime(anim, time, context);
            Move currentMove3 = anim.currentMove;
            if (currentMove3 != null) {
                float currentRenderTime = time - currentMove3.startTime;
                currentMove3.stepAt(currentRenderTime);
            }
            LazyRenderer lazyRenderer = new LazyRenderer(this.frameSink, blend, this.drawables, time, uiState, accentState);
            renderer.drawFrame(context, bones, time, frameIndex, this.drawables, computedData, 0.0f, lazyRenderer);
            Renderer filamentRenderer = renderer.filament;

            SwapChain swapChain = renderer.swapChain;
            // Filament renders only with a swap chain, a ready surface and a scene.
            if (swapChain != null && renderer.surface.isReadyToRender() && renderer.scene != null) {
                // at most one rendered frame every 15.5 ms
                if (frameTimeNanos - renderer.lastRenderTime >= 15500000L) {
                    renderer.lastRenderTime = frameTimeNanos;
                    // A false beginFrame means Filament skips this frame, so render and endFrame
                    // are not called.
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
