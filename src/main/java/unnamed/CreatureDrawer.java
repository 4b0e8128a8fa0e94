/*
 * Renders one frame of a scene with four bodies. It reads the shared timer and works out the
 * current move phase and its normalized progress. From that it sets per-limb lights, draws bodies
 * and phase effects, and paints whichever piece group the mapped phase selects. A viewer switches
 * off pose updates, layout recording, body drawing and shadows, and shows a preview instead. The
 * canvas transform is saved before the group drawing and restored before the borders. The shared
 * positions, scales and zoom are written near the end, and the jittering glow layer comes last.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.Brush;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Draws one frame of the creature scene onto the DrawScopeCanvas passed to apply; every field is captured
 * at construction and read fresh each frame.
 */
public final class CreatureDrawer implements Function1 {

    public final CharacterAnimator bodyParams;
    public final ModelViewer viewer;
    public final Physics roomPos;
    public final List limbs;
    public final List segments;
    public final DrawLayer paletteSource;
    public final Brush headSprite;
    public final float scale;
    public final Brush tailSprite;
    public final MutableFloatState timer;
    public final List leftPoints;
    public final List rightPoints;
    public final TaggedFunction spriteSheet;
    public final List wallBoxes;
    public final StyleBuilder collisions;
    public final CacheScope renderer;
    /**
     * Reused each frame as the output slot of WaveRenderer.updateParticle. Its position, scale,
     * rotation and alpha are read right after each successful call.
     */
    public final ParticleOut shadowData;
    public final Brush glowSprite;

    /**
     * Stores the references as given; nothing is checked here, so a null shows up only when a
     * frame reads that field.
     */
    public CreatureDrawer(CharacterAnimator bodyParams, ModelViewer viewer, Physics roomPos, List limbs, List segments, DrawLayer paletteSource, Brush headSprite, float scale, Brush tailSprite, MutableFloatState timer, List leftPoints, List rightPoints, TaggedFunction spriteSheet, List wallBoxes, StyleBuilder collisions, CacheScope renderer, ParticleOut shadowData, Brush glowSprite) {
        this.bodyParams = bodyParams;
        this.viewer = viewer;
        this.roomPos = roomPos;
        this.limbs = limbs;
        this.segments = segments;
        this.paletteSource = paletteSource;
        this.headSprite = headSprite;
        this.scale = scale;
        this.tailSprite = tailSprite;
        this.timer = timer;
        this.leftPoints = leftPoints;
        this.rightPoints = rightPoints;
        this.spriteSheet = spriteSheet;
        this.wallBoxes = wallBoxes;
        this.collisions = collisions;
        this.renderer = renderer;
        this.shadowData = shadowData;
        this.glowSprite = glowSprite;
    }

    /**
     * Draws a frame and returns Unit.INSTANCE. Phase, progress, indices and squashFactor are
     * computed once at the top, and every later drawing step reads those locals.
     */
    @Override
    public final Object invoke(Object context) {
        ParticleOut surface = this.shadowData;
        Brush glow = this.glowSprite;
        // The context must be a DrawScopeCanvas, or the cast throws ClassCastException.
        DrawScopeCanvas canvas = DrawScopeCanvas.of(context);

        float time = this.timer.getFloatValue();
        CharacterAnimator params = this.bodyParams;
        Move movement = params.currentMove;
        Shading[] slotPositions = params.pivots;
        Sprite[] sprites = params.bones;

        // Seconds into the current move, for example time 5.0 with startTime 3.5 gives 1.5. With
        // no move every phase value is empty or 0.
        float elapsed = movement != null ? time - movement.startTime : 0.0F;
        MovePhase currentState = movement != null ? movement.phaseAt(elapsed) : null;
        float progress = (movement != null && currentState != null) ? movement.phaseProgress(currentState, elapsed) : 0f;
        // currentState is non-null only when movement is non-null, so later code that tests
        // currentState can dereference movement.
        float normalizedProgress = (movement != null && currentState != null) ? movement.phaseTime(currentState, elapsed) : 0f;

        ModelViewer view = this.viewer;
        Physics pos = this.roomPos;
        List limbSlots = this.limbs;
        // CharacterAnimator state is advanced only when there is no viewer; a viewer frame draws what the
        // scene already holds.
        if (view == null) {
            // This runs before any field of pos is read below.
            params.updatePose(time, pos, limbSlots);
        }

        float zoom = pos.barWidth;
        float baseline = pos.baselineY;
        float[] origins = pos.barHeights;

        int idxSelf;
        int idxEnemy;
        // During a move, self and enemy are the move's from and to slots. Otherwise both are
        // params.index, so selfGroup and enemyGroup are the same group.
        if (movement != null) {
            idxSelf = movement.fromIndex;
            idxEnemy = movement.toIndex;
        } else {
            idxSelf = params.index;
            idxEnemy = params.index;
        }

        // Both indices must be valid for segments and limbs, or get throws
        // IndexOutOfBoundsException.
        Group selfGroup = (Group) this.segments.get(idxSelf);
        Group enemyGroup = (Group) this.segments.get(idxEnemy);

        ShapeSpec effect;
        // Only the Vomit phase builds a real shape; every other frame passes ShapeSpec.EMPTY to
        // LayoutRenderer.
        if (movement != null && currentState == MovePhase.Vomit) {
            effect = WaveRenderer.selectShape(movement.stance, pos, movement, normalizedProgress, params.flipped);
        } else {
            effect = ShapeSpec.EMPTY;
        }

        // PHASES turns a phase ordinal into a case number that three switches use below; -1 stands
        // for no phase.
        int mapped = currentState == null ? -1 : BehaviorMappings.PHASES[currentState.ordinal()];
        float squashFactor;
        // squashFactor is always 0 or 1, and it decides whether self or enemy shadows and borders
        // show. For example, stance ordinal 1 at progress 2.0 gives 0, and at 2.3 it gives 1.
        if (mapped == 1) {
            // the second group shows once the variant's threshold is reached
            switch (movement.stance.ordinal()) {
                case 0:
                    squashFactor = normalizedProgress >= 1.6F ? 1.0F : 0.0F;
                    break;
                case 1:
                    squashFactor = normalizedProgress >= 2.3F ? 1.0F : 0.0F;
                    break;
                case 2:
                    squashFactor = normalizedProgress >= 2.0F ? 1.0F : 0.0F;
                    break;
                case 3:
                    squashFactor = normalizedProgress >= 1.0F ? 1.0F : 0.0F;
                    break;
                // A variant beyond the four known ones ends the frame, and null is returned
                // instead of Unit.INSTANCE if the call comes back.
                default:
                    CoroutineGuard.unreachable();
                    return null;
            }
        } else if (mapped == 2 || mapped == 3) {
            squashFactor = 1.0F;
        } else {
            squashFactor = 0.0F;
        }

        // Exactly four limbs, so slotPositions, sprites, origins and params.segments need at least
        // four entries.
        for (int limb = 0; limb < 4; limb++) {
            // Settle and Wander always light a limb from the enemy's placement. Vomit does so only
            // for limbs whose hitTimes entry is 0 or more.
            boolean useEnemy = movement != null && (currentState == MovePhase.Settle || currentState == MovePhase.Wander
                    || currentState == MovePhase.Vomit && movement.hitTimes[limb] >= 0.0F);
            ThemeStyle placement = ((ThemePreset) (useEnemy ? limbSlots.get(idxEnemy) : limbSlots.get(idxSelf))).placement;
            Shading slot = slotPositions[limb];
            // Width sits in the high half of size(), so a width of 1000 with xFraction 0.25 gives
            // sx = 250.
            float sx = Float.intBitsToFloat((int) (canvas.size() >> 32)) * placement.xFraction;
            float sy = Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) * placement.yFraction;
            // two floats packed into one long: x in the high half, y in the low half
            slot.lightPosition = (long) Float.floatToRawIntBits(sx) << 32 | Float.floatToRawIntBits(sy) & 0xffffffffL;
            // These writes land in the Shading objects held in params.pivots, so the values stay
            // there after this frame.
            slot.lightColor = placement.color;
            slot.ambientColor = placement.detail;
        }

        long cameraOffset = GroupPainter.cameraOffset(params, time, pos);
        float originX = Float.intBitsToFloat((int) (cameraOffset >> 32));
        float originY = Float.intBitsToFloat((int) (cameraOffset & 0xffffffffL));

        DrawLayer pal = this.paletteSource;
        float s = this.scale;
        List leftPts = this.leftPoints;
        List rightPts = this.rightPoints;

        if (view == null) {
            DrawLayer.record(canvas, pal, new LayoutRenderer(currentState, effect, idxSelf, time, idxEnemy, leftPts, rightPts, s));
        }

        Move latest = params.currentMove;
        if (latest != null) {
            latest.phaseAt(time - latest.startTime);
        }

        RenderContext drawContext = canvas.drawContext();
        long snapshot = drawContext.size();
        drawContext.canvas().save();
        try {
            Transform headTransform = (Transform) drawContext.transform;
            RenderContext headContext = (RenderContext) headTransform.context;
            headTransform.translate(originX, originY);
            float pivotX = Float.intBitsToFloat((int) (headContext.size() >> 32)) / 2.0F;
            float pivotY = Float.intBitsToFloat((int) (headContext.size() & 0xffffffffL)) / 2.0F;
            // Rotation is 0 degrees about half the context size. An 800 by 600 context gives a
            // pivot of (400, 300).
            headTransform.rotate(0.0F, (long) Float.floatToRawIntBits(pivotX) << 32 | Float.floatToRawIntBits(pivotY) & 0xffffffffL);

            if (view == null) {
                DrawLayer.draw(canvas, pal);
            }

            AnimationContext sumo = params.effect;
            if (currentState == MovePhase.Intro && sumo != null) {
                movement.moveset.drawEffects(canvas, sumo);
            }

            // The buckets are indexed by rule.actor, so every kind must be in 0..3.
            ArrayList[] byRule = new ArrayList[4];
            for (int i = 0; i < 4; i++) byRule[i] = new ArrayList<>();

            // Piece indices are bucketed by actor only in Eat, Choke and Vomit. An index listed
            // twice is added twice.
            if (movement != null) {
                if (currentState == MovePhase.Eat || currentState == MovePhase.Choke || currentState == MovePhase.Vomit) {
                    ArrayList rules = movement.events;
                    for (Object ro : rules) {
                        TrackEvent rule = (TrackEvent) ro;
                        // In Eat a rule joins only once reached. An activation of 0.8 at progress
                        // 0.5 is skipped.
                        if (currentState == MovePhase.Eat && rule.activation() > normalizedProgress) continue;
                        int[] idxs = rule.notes;
                        int kind = rule.actor;
                        for (int idx : idxs) {
                            // In Choke and Vomit, actor 1 leaves out any index listed in
                            // movement.excluded.
                            if (kind == 1 && currentState != MovePhase.Eat && IntArrays.contains(idx, movement.excluded)) continue;
                            byRule[kind].add(idx);
                        }
                    }
                }
            }

            float opacity = currentState == MovePhase.Vomit ? 1f - MathUtil.progress(normalizedProgress, 0f, 0.5f) : 1f;
            float stretch;
            // Case 1 stretches by 5, and case 4 by 1 plus twice MathUtil.progress, which gives 3
            // when that progress is 1.
            switch (currentState != null ? BehaviorMappings.PHASES[currentState.ordinal()] : -1) {
                case 1: stretch = 5f; break;
                case 4: stretch = 1f + 2f * MathUtil.progress(normalizedProgress, 0.3f, 0.6f); break;
                default: stretch = 1f; break;
            }

            TaggedFunction sheet = this.spriteSheet;

            if (view == null) {
                // Each DRAW_ORDER entry indexes byRule, sprites, origins and params.segments, so
                // it must lie in 0..3.
                int[] order = DrawUtil.DRAW_ORDER;
                for (int n = 0; n < 4; n++) {
                    int ordinal = order[n];
                    // Brawl never draws body 3.
                    if (currentState == MovePhase.Brawl && ordinal == 3) continue;

                    // A body with no bucketed pieces gets null, except body 1 during Choke, which
                    // always gets a MoveInfo.
                    MoveInfo info = (byRule[ordinal].isEmpty() && !(ordinal == 1 && currentState == MovePhase.Choke))
                        ? null
                        : new MoveInfo(selfGroup, byRule, ordinal, time, opacity, stretch, currentState, normalizedProgress, movement, zoom);

                    // ordinal * 37 + 300 gives 300, 337, 374 and 411 for bodies 0 to 3.
                    CharacterRenderer.drawBodyWithDefaults(canvas, sprites[ordinal], (AgentType) CharacterRenderer.agentTypes.get(ordinal), origins[ordinal], pos.baselineY, time, params.segments[ordinal], ordinal * 37 + 300, slotPositions[ordinal], sheet, info, false, 1024);
                }
            }

            DrawUtil.drawEffects(canvas, params, movement, currentState, normalizedProgress, time, pos);

            // With no move, the fade time is counted from the later of startOffset and
            // lastEventTime. Time 10, startOffset 2 and lastEventTime 7 give 3.
            if (movement == null) {
                CoroutineLauncher.drawFade(canvas, sprites, params.getFrame(pos), pos, time - Math.max(params.startOffset, params.lastEventTime), time);
            }

            if (movement != null && currentState != null) {
                if (currentState == MovePhase.Intro) {
                    if (sumo != null) movement.moveset.drawFrame(canvas, sumo);
                } else {
                    // The last argument is true only when there is no viewer.
                    RenderHelper.drawStateEffects(canvas, params, movement, currentState, progress, normalizedProgress, time, pos, limbSlots, wallBoxes, collisions, sheet, new FrameData(time, leftPts, rightPts, s), view == null);
                }
            }

            // The self shadow weakens as squashFactor rises, and the enemy shadow is drawn only
            // once it is positive. The radius is 1.3 times the height, so a height of 600 gives
            // 780.
            if (view == null) {
                ThemeStyle si = ((ThemePreset) limbSlots.get(idxSelf)).placement;
                ThemeStyle ei = ((ThemePreset) limbSlots.get(idxEnemy)).placement;

                float sx = si.xFraction * Float.intBitsToFloat((int) (canvas.size() >> 32));
                float sy = si.yFraction * Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL));
                long center1 = (long) Float.floatToRawIntBits(sx) << 32 | Float.floatToRawIntBits(sy) & 0xffffffffL;
                Visuals.drawShadow((1f - squashFactor) * si.intensity, Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) * 1.3f, center1, si.color, canvas);

                if (squashFactor > 0f) {
                    float ex = ei.xFraction * Float.intBitsToFloat((int) (canvas.size() >> 32));
                    float ey = ei.yFraction * Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL));
                    long center2 = (long) Float.floatToRawIntBits(ex) << 32 | Float.floatToRawIntBits(ey) & 0xffffffffL;
                    Visuals.drawShadow(ei.intensity * squashFactor, Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) * 1.3f, center2, ei.color, canvas);
                }
            }

            CacheScope groupRenderer = this.renderer;
            // Mapped values -1 and 1 to 10 have branches. Anything else, 0 included, throws
            // NoWhenBranchMatchedException.
            switch (currentState != null ? BehaviorMappings.PHASES[currentState.ordinal()] : -1) {
                case -1:
                case 5:
                case 6:
                case 7:
                case 8:
                    // No phase, and cases 5 to 8, draw the self group in mode 3 with a full
                    // outline.
                    GroupPainter.drawGroup(canvas, groupRenderer, pos, s, selfGroup, time, new ModeSelector((byte) 3));
                    GroupPainter.drawOutline(canvas, s, pos, selfGroup, 1.0F);
                    break;
                case 1: {
                    CharacterRenderer.getMouthPosition(sprites[1], origins[1], baseline, time);
                    long origin = GroupPainter.origin(groupRenderer, pos, enemyGroup);
                    ArrayList pieces = enemyGroup.items;
                    int total = pieces.size();
                    int count = pieces.size();
                    int index = 0;
                    for (int i = 0; i < count; i++) {
                        Object element = pieces.get(i);
                        int next = index + 1;
                        // index starts at 0 and grows by one per element, so it goes negative only
                        // after int overflow.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        SelectionHandleInfo piece = (SelectionHandleInfo) element;
                        float baseX = Float.intBitsToFloat((int) (origin >> 32)) + enemyGroup.offsets[index];
                        // piece.size holds integer width and height, not float bits. A width of 40
                        // puts centerX at baseX + 20.
                        float centerX = (int) (piece.size >> 32) / 2.0F + baseX;
                        float baseY = Float.intBitsToFloat((int) (origin & 0xffffffffL));
                        float centerY = (int) (piece.size & 0xffffffffL) / 2.0F + baseY;
                        long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                        // surface is overwritten for each piece, and the piece is drawn only when
                        // updateParticle returns true.
                        if (WaveRenderer.updateParticle(movement.stance, pos, movement, index, total, normalizedProgress, center, params.flipped, surface)) {
                            DrawUtil.drawItem(canvas, piece, surface.position, surface.scale, surface.rotation, surface.alpha);
                        }
                        index = next;
                    }
                    float fadeStart;
                    // The outline fades in from a start point that depends on the stance. Only
                    // four stances are handled; any other throws.
                    switch (movement.stance.ordinal()) {
                        case 0: fadeStart = 2.5F; break;
                        case 1: fadeStart = 2.4F; break;
                        case 2: fadeStart = 2.95F; break;
                        case 3: fadeStart = 2.75F; break;
                        default: throw new NoWhenBranchMatchedException();
                    }
                    GroupPainter.drawOutline(canvas, s, pos, enemyGroup, MathUtil.progress(normalizedProgress, fadeStart, 0.4F));
                    break;
                }
                // Cases 2 and 3 draw the enemy group in mode 4 with a full outline.
                case 2:
                case 3:
                    GroupPainter.drawGroup(canvas, groupRenderer, pos, s, enemyGroup, time, new ModeSelector((byte) 4));
                    GroupPainter.drawOutline(canvas, s, pos, enemyGroup, 1.0F);
                    break;
                // Case 4 draws no group.
                case 4:
                    break;
                // Case 9 draws the self group through an AnchoredPainter built from the group's
                // origin and the current progress.
                case 9: {
                    long origin = GroupPainter.origin(groupRenderer, pos, selfGroup);
                    AnchoredPainter painter = new AnchoredPainter(origin, selfGroup, pos, canvas, normalizedProgress, zoom);
                    GroupPainter.drawGroup(canvas, groupRenderer, pos, s, selfGroup, time, painter);
                    GroupPainter.drawOutline(canvas, s, pos, selfGroup, 1.0F);
                    break;
                }
                case 10: {
                    long origin = GroupPainter.origin(groupRenderer, pos, selfGroup);
                    ArrayList pieces = selfGroup.items;
                    // which rule, if any, moves each piece
                    TrackEvent[] ruleByPiece = new TrackEvent[pieces.size()];
                    ArrayList rules = movement.events;
                    int ruleCount = rules.size();
                    for (int i = 0; i < ruleCount; i++) {
                        TrackEvent rule = (TrackEvent) rules.get(i);
                        int[] idxs = rule.notes;
                        int length = idxs.length;
                        for (int n = 0; n < length; n++) {
                            ruleByPiece[idxs[n]] = rule;
                        }
                    }
                    int count = pieces.size();
                    int index = 0;
                    for (int i = 0; i < count; i++) {
                        Object element = pieces.get(i);
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        SelectionHandleInfo piece = (SelectionHandleInfo) element;
                        long pieceSize = piece.size;
                        // This halves the integer size into a packed float offset, so 40 by 20
                        // gives (20, 10). center is then origin plus offset plus half.
                        long halfX = Float.floatToRawIntBits((int) (pieceSize >> 32) / 2.0F);
                        long half = Float.floatToRawIntBits((int) (pieceSize & 0xffffffffL) / 2.0F) & 0xffffffffL | halfX << 32;
                        float baseX = Float.intBitsToFloat((int) (origin >> 32)) + selfGroup.offsets[index];
                        float baseY = Float.intBitsToFloat((int) (origin & 0xffffffffL));
                        long center = BitPacker.plus((long) Float.floatToRawIntBits(baseX) << 32 | Float.floatToRawIntBits(baseY) & 0xffffffffL, half);
                        TrackEvent rule = ruleByPiece[index];
                        // A piece with no rule stays in place and fades once progress passes the
                        // last event's threshold.
                        if (rule == null) {
                            DrawScopeCanvas.drawText(canvas, piece, 0L, BitPacker.minus(center, half),
                                    1.0F - MathUtil.progress(normalizedProgress, ((TrackEvent) CollectionsKt.last(movement.events)).threshold, 0.3F), null, 242);
                        } else {
                            int kind = rule.actor;
                            float threshold = rule.threshold;
                            // travel decides the piece's state. At 0 or below it shakes in place,
                            // between 0 and 1 it flies, and at 1 or above it is not drawn.
                            float travel = MathUtil.progress(normalizedProgress, threshold, 0.3F);
                            if (travel <= 0.0F) {
                                // pieces about to move start shaking
                                float shakeX = normalizedProgress > threshold - 0.25F
                                        ? (float) Math.sin(60.0F * time + index) * 1.5F * s : 0.0F;
                                long topLeft = BitPacker.minus(center, half);
                                float shakeY = (float) Math.sin(index * 0.55F + 2.2F * time) * 1.6F * s;
                                DrawScopeCanvas.drawText(canvas, piece, 0L,
                                        BitPacker.plus(topLeft,
                                        (long) Float.floatToRawIntBits(shakeX) << 32
                                        | Float.floatToRawIntBits(shakeY) & 0xffffffffL), 0.0F, null, 250);
                            } else if (travel < 1.0F) {
                                // The flight runs from the piece's place toward the mouth of its
                                // rule's actor. Actor 1's mouth feeds the curve's control point.
                                long from = CharacterRenderer.getMouthPosition(sprites[kind], origins[kind], baseline, time);
                                long mouth = CharacterRenderer.getMouthPosition(sprites[1], origins[1], baseline, time);
                                CurvePath path = movement.path;
                                boolean primary = kind == 1;
                                long control = PathMath.pointAlong(path, center, from, mouth, primary,
                                        Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)));
                                float eased = MathUtil.easeInOut(travel);
                                // Eased scale drops to 0.4 at the end. Rotation reaches ±160, with
                                // its sign set by which side of the piece the target lies.
                                DrawUtil.drawItem(canvas, piece, MathUtil.quadraticPoint(eased, center, control, from), 1.0F - eased * 0.6F,
                                        Math.signum(Float.intBitsToFloat((int) (from >> 32))
                                        - Float.intBitsToFloat((int) (center >> 32))) * 160.0F * eased, 1.0F);
                            }
                        }
                        index = next;
                    }
                    // The self outline fades as progress starts, over a span of 0.4.
                    GroupPainter.drawOutline(canvas, s, pos, selfGroup, 1.0F - MathUtil.progress(normalizedProgress, 0.0F, 0.4F));
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable t) {
            Easing.restore(drawContext, snapshot);
            throw t;
        }
        drawContext.canvas().restore();
        drawContext.setSize(snapshot);

        // Borders are drawn after the restore, so they skip the camera translation. The self
        // border's weight is 1 minus squashFactor.
        float hx = Float.intBitsToFloat((int) (canvas.size() >> 32)) * ((ThemePreset) limbSlots.get(idxSelf)).placement.xFraction;
        float hy = Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) * ((ThemePreset) limbSlots.get(idxSelf)).placement.yFraction;
        Visuals.drawBorder(canvas, (long) Float.floatToRawIntBits(hx) << 32 | Float.floatToRawIntBits(hy) & 0xffffffffL,
                ((ThemePreset) limbSlots.get(idxSelf)).placement.color, 1.0F - squashFactor);
        if (squashFactor > 0.0F) {
            float ex = Float.intBitsToFloat((int) (canvas.size() >> 32)) * ((ThemePreset) limbSlots.get(idxEnemy)).placement.xFraction;
            float ey = Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) * ((ThemePreset) limbSlots.get(idxEnemy)).placement.yFraction;
            Visuals.drawBorder(canvas, (long) Float.floatToRawIntBits(ex) << 32 | Float.floatToRawIntBits(ey) & 0xffffffffL,
                    ((ThemePreset) limbSlots.get(idxEnemy)).placement.color, squashFactor);
        }

        DrawScopeCanvas.drawRectBrush(canvas, this.headSprite, 0L, 0L, 0.0F, null, 0, 126);
        // A viewer gets a preview in place of the tail brush.
        if (view != null) {
            GroupPainter.drawPreview(canvas, time, s);
        } else {
            DrawScopeCanvas.drawRectBrush(canvas, this.tailSprite, 0L, 0L, 0.0F, null, 0, 126);
        }

        PositionSource tracker = SharedState.tracker;
        // For each of the four bodies, the tracker's position plus the body's position goes into
        // SharedState.positions, and baseScale times zoom goes into scales. Both arrays need at
        // least four slots. zoom is written whether or not a tracker exists.
        if (tracker != null) {
            for (int i = 0; i < 4; i++) {
                BitPacker[] positions = SharedState.positions;
                long position = BitPacker.plus(tracker.position(), CharacterRenderer.getPosition(sprites[i], baseline));
                positions[i] = new BitPacker(position);
                SharedState.scales[i] = sprites[i].baseScale * zoom;
            }
        }
        SharedState.zoom = zoom;
        Overlays.draw(canvas, zoom, s);

        // the glow layer jitters 24 times per second
        int frame = (int) (float) Math.floor(time * 24.0F);
        RenderContext glowContext = canvas.drawContext();
        long glowSnapshot = glowContext.size();
        glowContext.canvas().save();
        try {
            ((Transform) glowContext.transform).translate(-MathUtil.noise(frame) * 128.0F, -MathUtil.noise(frame + 31) * 128.0F);
            // The rect is 128 larger each way than the canvas, matching the 128 scale of the
            // offset. A 1000 by 600 canvas gives 1128 by 728.
            float width = Float.intBitsToFloat((int) (canvas.size() >> 32)) + 128.0F;
            float height = Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) + 128.0F;
            DrawScopeCanvas.drawRectBrush(canvas, glow, 0L,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                    0.22F, null, 0, 112);
        } finally {
            // Restores the glow transform whether or not drawing throws.
            Easing.restore(glowContext, glowSnapshot);
        }
        // Unit.INSTANCE is the normal result; null comes only from the unknown-variant path.
        return Unit.INSTANCE;
    }
}
