/*
 * Draws one animation frame of a bird flock onto a DrawScopeCanvas. The frame is painted in
 * layers: first a shard burst around the PointerState sensor rectangle, then a pulsing glow at the
 * world's stroke position, then each speech bubble according to its kind. Last comes each bird
 * that is not Away, drawn as a rigged body or as a ground shadow, followed by explosion pieces and
 * a mood glint. All points are two floats packed into a long, with x in the high 32 bits and y in
 * the low 32 bits, combined through BitPacker. Text layouts are cached by string across frames,
 * and one Shading object is shared by every bird and rewritten before each body is drawn.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Path.Direction;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SceneRenderer implements Function1 {
    /**
     * Its value is read and thrown away at the start of every frame. Only the read itself is used
     * here.
     */
    public final State session;
    /**
     * Turns the shard burst's sizes, speeds and gravity into pixels.
     */
    public final Density density;
    /**
     * Supplies the clock, unit scale, stroke position, bubbles and birds for the frame.
     */
    public final BirdFlock world;
    /**
     * Label layouts keyed by bubble text, built with labelStyle on first use. Nothing here removes
     * entries, so the map gains one entry for each distinct label.
     */
    public final HashMap textCache;
    /**
     * Only tested against null. When it is set, bodies are not drawn here and shadows are drawn
     * instead.
     */
    public final ModelViewer viewer;
    /**
     * Indexed by agent index. It needs an entry for every index that reaches body drawing.
     */
    public final Pose[] rigs;
    public final Shading shading;
    /**
     * Glint layouts keyed by the Mood chosen at the end of each bird's pass.
     */
    public final LinkedHashMap stateSprites;
    public final TextMeasurer textMeasurer;
    public final TextStyle labelStyle;
    /**
     * Works like textCache but holds icon layouts made with iconStyle for kind-0 bubbles.
     */
    public final HashMap iconCache;
    public final TextStyle iconStyle;

    public SceneRenderer(State session, Density density, BirdFlock world, HashMap textCache, ModelViewer viewer, Pose[] rigs, Shading shading, LinkedHashMap stateSprites, TextMeasurer textMeasurer, TextStyle labelStyle, HashMap iconCache, TextStyle iconStyle) {
        this.session = session;
        this.density = density;
        this.world = world;
        this.textCache = textCache;
        this.viewer = viewer;
        this.rigs = rigs;
        this.shading = shading;
        this.stateSprites = stateSprites;
        this.textMeasurer = textMeasurer;
        this.labelStyle = labelStyle;
        this.iconCache = iconCache;
        this.iconStyle = iconStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DrawScopeCanvas; anything else fails here with ClassCastException.
        DrawScopeCanvas canvas = (DrawScopeCanvas) obj;
        // Boxed offsets 0 and 1, reused as the two stop positions of every radial gradient in the
        // frame.
        Float one = 1.0F;
        Float zero = 0.0F;
        canvas.getClass();
        this.session.getValue();
        float density = this.density.getDensity();
        // The burst is drawn only while a sensor rectangle is set.
        BoundsRect burst = PointerState.sensor;
        if (burst != null) {
            float elapsed = PointerState.uptimeSeconds() - PointerState.lastX;
            // The burst lasts 1.1 seconds. A negative elapsed time or one past 1.1 draws no
            // shards.
            if (!(elapsed < 0.0F) && !(elapsed > 1.1F)) {
                float left = burst.left;
                float centerX = Easing.scaleAbout(burst.right, left, 0.62F, left);
                float top = burst.top;
                float centerY = Easing.scaleAbout(burst.bottom, top, 0.55F, top);
                // Positions are packed as two floats: x in the high 32 bits, y in the low 32 bits.
                long origin = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                // Eighteen shards start from the same origin, each with its own direction, speed
                // and size taken from noise of its index.
                for (int i = 0; i < 18; i++) {
                    float angle = MathUtil.noise(i + 200) * 2.0F * 3.1415927F;
                    // For example, a noise value of 0.6 at density 2 gives (0.6 + 0.4) × 1200 =
                    // 1200 pixels per second.
                    float speed = (MathUtil.noise(i + 201) + 0.4F) * (600.0F * density);
                    double angleRad = angle;
                    float dx = Easing.mulAdd(speed, elapsed, 0.3F, (float) Math.cos(angleRad) * speed * elapsed * 0.5F);
                    // The first term grows with elapsed squared and pulls shards downward. At
                    // density 2 and elapsed 0.5 it adds 900 × 2 × 0.25 = 450 pixels.
                    float dy = 900.0F * density * elapsed * elapsed + (float) Math.sin(angleRad) * speed * elapsed * 0.4F;
                    long dxBits = Float.floatToRawIntBits(dx);
                    long position = BitPacker.plus(origin, Float.floatToRawIntBits(dy) & 0xffffffffL | dxBits << 32);
                    float size = (MathUtil.noise(i + 202) + 0.5F) * (density * 6.0F);
                    PathBuilder shard = PathFactory.create();
                    int xBits = (int) (position >> 32);
                    float x = Float.intBitsToFloat(xBits);
                    int yBits = (int) (position & 0xffffffffL);
                    // Each shard is a triangle with one tip size above the position and two
                    // corners below it, one to each side.
                    shard.moveTo(x, Float.intBitsToFloat(yBits) - size);
                    shard.lineTo(size * 0.8F + Float.intBitsToFloat(xBits), size * 0.6F + Float.intBitsToFloat(yBits));
                    shard.lineTo(Float.intBitsToFloat(xBits) - size * 0.7F, size * 0.4F + Float.intBitsToFloat(yBits));
                    shard.close();
                    // Fades linearly: elapsed 0 gives 1, 0.55 gives 0.5, and 1.1 gives 0.
                    float fade = 1.0F - elapsed / 1.1F;
                    // The fill is drawn at 80% of the fade, then the shard is drawn again with a
                    // ParticleParams sized by density × 0.8 at full fade.
                    DrawScopeCanvas.drawPath(canvas, shard, -7895605883961344L, fade * 0.8F, null, 56);
                    DrawScopeCanvas.drawPath(canvas, shard, -4294967296L, fade, new ParticleParams(density * 0.8F, 0.0F, 0, 0, 30), 48);
                }
            }
        }
        BirdFlock world = this.world;
        BitPacker pointer = world.strokePosition;
        // The glow is drawn only while a stroke position exists.
        if (pointer != null) {
            long center = pointer.packed;
            float unit = world.unitScale;
            FloatPair[] stops = new FloatPair[2];
            // The alpha follows sin(time × 37) through scaleOffset, so the glow pulses rapidly.
            long glow = ColorValue.withAlpha(Easing.scaleOffset((float) Math.sin(world.time * 37.0F), 0.15F, 0.85F, 0.55F), -231803679932416L);
            ColorValue inner = new ColorValue(glow);
            stops[0] = new FloatPair(zero, inner);
            ColorValue outer = new ColorValue(0L);
            stops[1] = new FloatPair(one, outer);
            // The gradient runs from the pulsing color at the center to ColorValue(0L) at 1.1
            // units. Two smaller circles are then drawn over the same center.
            float radius = unit * 1.1F;
            DrawScopeCanvas.drawBrushCircle(canvas, Gradients.radial(stops, center, radius), radius, center, 0.0F, null, 120);
            DrawScopeCanvas.drawCircle(canvas, -216350387601408L, unit * 0.16F, center, 0.0F, null, 120);
            DrawScopeCanvas.drawCircle(canvas, -4294967296L, 0.07F * unit, center, 0.9F, null, 112);
        }
        // Ends with away set to ActionState.Away, which the bird loop after it relies on.
        Iterator iterator = world.interactions.bubbles.iterator();
        ActionState away;
        while (true) {
            boolean hasNext = iterator.hasNext();
            away = ActionState.Away;
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            next.getClass();
            Bubble bubble = (Bubble) next;
            String text = bubble.text;
            // For example, startTime 2, duration 4 and time 3 give 0.25. Kinds 1 and 2 draw only
            // for values strictly between 0 and 1, while kind 0 passes the value on unchecked.
            float progress = (world.time - bubble.startTime) / bubble.duration;
            // Ordinal 0 draws an icon over its agent, 1 a label burst, and 2 a cloud. Any other
            // ordinal calls unreachable and returns null, which abandons the rest of the frame.
            int ordinal = bubble.kind.ordinal();
            TextMeasurer textMeasurer = this.textMeasurer;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        CoroutineGuard.unreachable();
                        return null;
                    }
                    long center = bubble.position;
                    float unit = world.unitScale;
                    float time = world.time;
                    if (!(progress <= 0.0F) && !(progress >= 1.0F)) {
                        // grow scales every puff and the core oval. fade scales both path alphas,
                        // the streaks and the sparks.
                        float grow = MathUtil.progress(progress, 0.0F, 0.12F);
                        float fade = 1.0F - MathUtil.progress(progress, 0.85F, 0.15F);
                        float wobble = 0.12F * unit;
                        PathBuilder cloud = PathFactory.create();
                        Path path = cloud.path;
                        // Nine puffs are spaced 40 degrees apart on an ellipse 1.35 × 0.75 of the
                        // spread, and the ring turns at 2.2 radians per second. At time 0, puff 0
                        // sits about 1.55 × unit × grow to the right of center.
                        for (int i = 0; i < 9; i++) {
                            float index = i;
                            float spread = 1.15F * unit * grow;
                            double angle = 2.2F * time + index / 9.0F * 2.0F * 3.1415927F;
                            float offsetX = (float) Math.cos(angle) * spread * 1.35F;
                            float offsetY = (float) Math.sin(angle) * spread * 0.75F;
                            long puffCenter = BitPacker.plus(center,
                                    (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL);
                            // A small wobble of 0.12 units is added, using separate x and y
                            // frequencies so that the puffs don't move in lockstep.
                            float jitterX = (float) Math.sin(13.0F * time + index) * wobble;
                            float jitterY = (float) Math.cos(11.0F * time + i * 2) * wobble;
                            long jittered = BitPacker.plus(puffCenter,
                                    (long) Float.floatToRawIntBits(jitterX) << 32
                                    | Float.floatToRawIntBits(jitterY) & 0xffffffffL);
                            // Each puff's radius is 0.75 × unit × grow plus a noise-scaled share
                            // of up to 0.25.
                            float puffRadius = (MathUtil.noise(i + 400) * 0.25F + 0.75F) * unit * grow;
                            int xBits = (int) (jittered >> 32);
                            float puffLeft = Float.intBitsToFloat(xBits) - puffRadius;
                            int yBits = (int) (jittered & 0xffffffffL);
                            float puffTop = Float.intBitsToFloat(yBits) - puffRadius;
                            float puffRight = Float.intBitsToFloat(xBits) + puffRadius;
                            float puffBottom = Float.intBitsToFloat(yBits) + puffRadius;
                            // The builder keeps a single RectF, created on first use and reset
                            // before every oval.
                            RectF rect = cloud.rect;
                            if (rect == null) {
                                rect = new RectF();
                                cloud.rect = rect;
                            }
                            rect.set(puffLeft, puffTop, puffRight, puffBottom);
                            RectF ovalRect = cloud.rect;
                            ovalRect.getClass();
                            // All puffs and the core go into one path, so the two draw calls below
                            // paint the whole cloud at once.
                            path.addOval(ovalRect, PathFactory.direction(Direction.CounterClockwise));
                        }
                        int xBits = (int) (center >> 32);
                        float centerX = Float.intBitsToFloat(xBits);
                        // The core oval is 1.3 units wide and 0.9 units high on each side of
                        // center, scaled by grow.
                        float halfWidth = unit * 1.3F * grow;
                        float coreLeft = centerX - halfWidth;
                        int yBits = (int) (center & 0xffffffffL);
                        float centerY = Float.intBitsToFloat(yBits);
                        float halfHeight = unit * 0.9F * grow;
                        float coreTop = centerY - halfHeight;
                        float coreRight = Float.intBitsToFloat(xBits) + halfWidth;
                        float coreBottom = Float.intBitsToFloat(yBits) + halfHeight;
                        RectF rect = cloud.rect;
                        if (rect == null) {
                            rect = new RectF();
                            cloud.rect = rect;
                        }
                        rect.set(coreLeft, coreTop, coreRight, coreBottom);
                        RectF ovalRect = cloud.rect;
                        ovalRect.getClass();
                        path.addOval(ovalRect, PathFactory.direction(Direction.CounterClockwise));
                        // One width serves the outline, the streaks and the sparks.
                        float strokeWidth = 0.22F * unit;
                        // The outline is drawn first at 35% alpha, and the nearly opaque fill is
                        // drawn over it.
                        DrawScopeCanvas.drawPath(canvas, cloud, -32496504245583872L, fade * 0.35F, new ParticleParams(strokeWidth, 0.0F, 0, 0, 30), 48);
                        DrawScopeCanvas.drawPath(canvas, cloud, -3111703805952000L, fade * 0.97F, null, 56);
                        for (int streak = 0; streak < 5; streak++) {
                            List agentTypes = CharacterRenderer.agentTypes;
                            // Colors cycle through the presets. An empty agentTypes list would throw
                            // ArithmeticException here.
                            int presetIndex = streak % agentTypes.size();
                            // The noise input changes only when time × 6 crosses an integer, so
                            // streak directions jump six times a second. At time 1.0, streak 0
                            // uses noise(78) and streak 1 uses noise(85).
                            double angle = MathUtil.noise((int) (time * 6.0F) * 13 + streak * 7) * 2.0F * 3.1415927F;
                            // A streak starts on an ellipse 1.2 × 0.7 units out and extends a
                            // further 0.55 × 0.4 units along the same angle.
                            float startX = (float) Math.cos(angle) * unit * 1.2F;
                            float startY = (float) Math.sin(angle) * unit * 0.7F;
                            long start = BitPacker.plus(center,
                                    (long) Float.floatToRawIntBits(startX) << 32
                                    | Float.floatToRawIntBits(startY) & 0xffffffffL);
                            float lengthX = (float) Math.cos(angle) * unit * 0.55F;
                            float lengthY = (float) Math.sin(angle) * unit * 0.4F;
                            long end = BitPacker.plus(start,
                                    (long) Float.floatToRawIntBits(lengthX) << 32
                                    | Float.floatToRawIntBits(lengthY) & 0xffffffffL);
                            DrawScopeCanvas.drawLine(canvas, ((AgentType) agentTypes.get(presetIndex)).primaryColor, start, end, strokeWidth, fade, 416);
                        }
                        for (int spark = 0; spark < 4; spark++) {
                            // Four sparks are set 1.7 radians apart in phase and circle at 5
                            // radians per second, reaching up to 1.6 units sideways.
                            float phase = spark * 1.7F + time * 5.0F;
                            float sparkX = (float) Math.cos(phase) * unit * 1.6F;
                            float sparkY = Easing.mulAdd((float) Math.sin(phase * 1.3F), unit, 0.4F, -unit * 0.9F);
                            Visuals.drawFlash(strokeWidth, fade,
                                    BitPacker.plus(center,
                                    (long) Float.floatToRawIntBits(sparkX) << 32
                                    | Float.floatToRawIntBits(sparkY) & 0xffffffffL), -51238959841280L, canvas);
                        }
                    }
                } else {
                    long center = bubble.position;
                    float unit = world.unitScale;
                    HashMap labels = this.textCache;
                    // The layout is built on the first use of this text and reused on later
                    // frames.
                    Object cached = labels.get(text);
                    if (cached == null) {
                        cached = TextLoader.layout(textMeasurer, text, this.labelStyle, null, 1020);
                        labels.put(text, cached);
                    }
                    SelectionHandleInfo label = (SelectionHandleInfo) cached;
                    if (!(progress <= 0.0F) && !(progress >= 1.0F)) {
                        float burstAmount = MathUtil.easeOut(MathUtil.progress(progress, 0.0F, 0.35F));
                        float fade = 1.0F - MathUtil.progress(progress, 0.55F, 0.45F);
                        // Eight rays are drawn 45 degrees apart, each running from an inner to an
                        // outer radius that both grow with burstAmount. Ray 2 points straight
                        // down, because canvas y grows downward.
                        for (int i = 0; i < 8; i++) {
                            double angle = i / 8.0F * 2.0F * 3.1415927F;
                            float dirX = (float) Math.cos(angle);
                            float dirY = (float) Math.sin(angle);
                            long direction = (long) Float.floatToRawIntBits(dirX) << 32
                                    | Float.floatToRawIntBits(dirY) & 0xffffffffL;
                            long start = BitPacker.plus(center, BitPacker.times(Easing.scaleOffset(burstAmount, 0.5F, 0.35F, unit), direction));
                            float endDirX = (float) Math.cos(angle);
                            float endDirY = (float) Math.sin(angle);
                            int endXBits = Float.floatToRawIntBits(endDirX);
                            int endYBits = Float.floatToRawIntBits(endDirY);
                            DrawScopeCanvas.drawLine(canvas, -67907727917056L, start,
                                    BitPacker.plus(center,
                                    BitPacker.times(Easing.scaleOffset(burstAmount, 0.9F, 0.6F, unit),
                                    endYBits & 0xffffffffL | (long) endXBits << 32)), 0.09F * unit, fade,
                                    416);
                        }
                        // A flash at the center grows with burstAmount and fades with the rays.
                        Visuals.drawFlash(Easing.scaleOffset(burstAmount, 0.4F, 0.6F, unit * 0.35F), fade, center, -4294967296L, canvas);
                        float pop = MathUtil.easeOut(MathUtil.progress(progress, 0.0F, 0.25F));
                        long labelSize = label.size;
                        // The x offset is minus half the label width, which centers the text. The
                        // y offset lifts it above center by 1.2 units plus its height and raises
                        // it a further 0.4 units over its life. For a label 80 wide and 20 high,
                        // with unit 10 and progress 0.5, the offsets are −40 and −12 − 20 − 2 =
                        // −34.
                        long labelOrigin = BitPacker.plus(center,
                                (long) Float.floatToRawIntBits(-(int) (labelSize >> 32) / 2.0F) << 32
                                | Float.floatToRawIntBits(-unit * 1.2F - (int) (labelSize & 0xffffffffL) - unit * 0.4F * progress)
                                & 0xffffffffL);
                        // The canvas is saved before scaling and restored in finally, so an
                        // exception in drawText still leaves the transform and size as they were.
                        RenderContext context = canvas.getRenderContext();
                        long savedSize = context.getSize();
                        context.getCanvas().save();
                        try {
                            Transform transform = (Transform) context.transform;
                            // The label grows from 0.6 scale when pop is 0 to full size when pop
                            // is 1, around the bubble center.
                            float scale = pop * 0.4F + 0.6F;
                            transform.scale(center, scale, scale);
                            DrawScopeCanvas.drawText(canvas, label, 0L, labelOrigin, fade, null, 242);
                        } finally {
                            Easing.restore(context, savedSize);
                        }
                    }
                }
            } else {
                Agent agent = bubble.agent;
                // Icon bubbles are drawn only for an attached bird that is not Away.
                if (agent != null && agent.state != away) {
                    long anchor = FlockGeometry.anchorOf(world, agent);
                    HashMap icons = this.iconCache;
                    Object cached = icons.get(text);
                    if (cached == null) {
                        cached = TextLoader.layout(textMeasurer, text, this.iconStyle, null, 1020);
                        icons.put(text, cached);
                    }
                    Visuals.drawGlint(canvas, anchor, (SelectionHandleInfo) cached, progress, world.radius(agent.index) * 0.8F);
                }
            }
        }
        // Birds whose state is Away are skipped entirely, including shadows, explosions and
        // glints.
        for (Agent agent : world.birds) {
            ActionState state = agent.state;
            Sprite sprite = agent.sprite;
            int index = agent.index;
            if (state != away) {
                ActionState idle = ActionState.Idle;
                ActionState walk = ActionState.Walk;
                ActionState react = ActionState.React;
                // Without a viewer, each bird is drawn here from its rig. With a viewer, this branch
                // adds only ground shadows.
                if (this.viewer == null) {
                    Pose rig = this.rigs[index];
                    // Rotates the vector from the bird to the point (0.3 × width, −0.3 × height)
                    // into the bird's own frame. With rotation 0 it is unchanged, and with
                    // rotation 90, (lx, ly) becomes (ly, −lx).
                    double angle = Math.toRadians(-(double) agent.rotation);
                    float lookX = Float.intBitsToFloat((int) (canvas.size() >> 32)) * 0.3F - agent.x;
                    float lookY = -Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) * 0.3F - agent.y;
                    double lookXd = lookX;
                    double cosPart = Math.cos(angle) * lookXd;
                    double lookYd = lookY;
                    double sinPart = Math.sin(angle) * lookYd;
                    double crossPart = Math.sin(angle) * lookXd;
                    float rotatedY = (float) (Math.cos(angle) * lookYd + crossPart);
                    long rotatedXBits = Float.floatToRawIntBits((float) (cosPart - sinPart));
                    long gaze = Float.floatToRawIntBits(rotatedY) & 0xffffffffL | rotatedXBits << 32;
                    Shading shading = this.shading;
                    // One Shading is shared by all birds. It is overwritten just before each
                    // drawCharacter call that reads it.
                    shading.lightPosition = gaze;
                    ActionState actionState = agent.state;
                    // Walk, Idle and React count as grounded. Such a bird is drawn upright only
                    // when its rotation is also 0.
                    boolean grounded = actionState == walk || actionState == idle || actionState == react;
                    RenderContext context = canvas.getRenderContext();
                    long savedSize = context.getSize();
                    context.getCanvas().save();
                    try {
                        Transform transform = (Transform) context.transform;
                        // Translating before rotating turns the body about the bird's own
                        // position, which is the packed 0L pivot after the translate.
                        transform.translate(agent.x, agent.y);
                        transform.rotate(agent.rotation, 0L);
                        AgentType agentType = (AgentType) CharacterRenderer.agentTypes.get(index);
                        float radius = world.radius(index);
                        float time = world.time;
                        // The seed depends only on the index, so each bird keeps the same value
                        // from frame to frame.
                        int seed = index * 37 + 300;
                        boolean upright = grounded && agent.rotation == 0.0F;
                        CharacterRenderer.drawBodyWithDefaults(canvas, sprite, agentType, radius, 0.0F, time, rig, seed, shading, null, null, upright, 768);
                    } finally {
                        Easing.restore(context, savedSize);
                    }
                } else if (sprite.castsShadow && agent.rotation == 0.0F) {
                    ActionState social = ActionState.Social;
                    // Thrown birds and any state not listed here get no shadow.
                    if (state == walk || state == idle || (state == react || state == ActionState.Home || state == social)) {
                        Pairing pairing = agent.pairing;
                        // A bird riding on its partner casts no shadow of its own.
                        boolean riding = state == social
                                && (pairing != null ? pairing.kind : null) == Tactic.Ride
                                && agent == (pairing != null ? pairing.leader : null);
                        if (!riding) {
                            FloatPair[] stops = new FloatPair[2];
                            float size = world.radius(index) * sprite.scale;
                            // The shadow shrinks as the sprite rises and is held between 0.3 and
                            // 1. For size 20, an elevation of 30 gives 1 − 30 / 60 = 0.5, and any
                            // elevation of 42 or more gives 0.3.
                            float shrink = RangesKt.coerceIn(1.0F - sprite.elevation / (3.0F * size), 0.3F, 1.0F);
                            float width = 1.9F * size * shrink;
                            float height = size * 0.34F * shrink;
                            // The same shrink also lowers the alpha, to at most 0.28.
                            long shade = ColorValue.withAlpha(shrink * 0.28F, -72057594037927936L);
                            ColorValue inner = new ColorValue(shade);
                            stops[0] = new FloatPair(zero, inner);
                            ColorValue outer = new ColorValue(0L);
                            stops[1] = new FloatPair(one, outer);
                            float x = agent.x;
                            float y = agent.y;
                            long xBits = Float.floatToRawIntBits(x);
                            long foot = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                            float halfWidth = width / 2.0F;
                            // The gradient's radius is half the oval's width, so it fades out
                            // across the whole width but is cut off top and bottom by the much
                            // shorter oval.
                            GradientBrush brush = Gradients.radial(stops, foot, halfWidth);
                            float left = agent.x - halfWidth;
                            float top = agent.y - height / 2.0F;
                            long leftBits = Float.floatToRawIntBits(left);
                            long topLeft = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
                            long widthBits = Float.floatToRawIntBits(width);
                            // Both the corner and the size are packed pairs: left and top, then
                            // width and height.
                            canvas.drawOval(brush, topLeft, Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32);
                        }
                    }
                }
                if (agent.state == react && agent.mood == Mood.Explode) {
                    float phase = agent.progress;
                    // Pieces show only while the reaction's progress is between 0.12 and 1.4.
                    if (!(phase < 0.12F) && !(phase > 1.4F)) {
                        long center = world.center(agent);
                        float radius = world.radius(index);
                        AgentType agentType = (AgentType) CharacterRenderer.agentTypes.get(index);
                        for (int i = 0; i < 9; i++) {
                            // The angles fan across 1.8π around −π/2, which points upward on the
                            // canvas.
                            float angle = (MathUtil.noise(agent.seed + i) - 0.5F) * 3.1415927F * 1.8F + -1.5707964F;
                            float distance = (MathUtil.noise(agent.seed + i + 20) * 1.4F + 1.6F) * radius;
                            float spread = MathUtil.easeOut(MathUtil.progress(phase, 0.12F, 0.45F));
                            float settle = MathUtil.progress(phase, 0.8F, 0.55F);
                            float fall = MathUtil.progress(phase, 0.12F, 0.68F);
                            double angleRad = angle;
                            float dx = (float) Math.cos(angleRad) * distance * spread;
                            // The fall term grows with fall squared, so the pieces drop faster as
                            // the reaction goes on.
                            float dy = fall * fall * radius * 1.2F + (float) Math.sin(angleRad) * distance * spread;
                            long dxBits = Float.floatToRawIntBits(dx);
                            // settle squared blends each piece's flown position with the bird's
                            // center.
                            long piece = MathUtil.lerpPacked(BitPacker.plus(center, Float.floatToRawIntBits(dy) & 0xffffffffL | dxBits << 32), settle * settle,
                                    center);
                            // Piece size depends on settle and a per-piece noise share of the
                            // radius.
                            float pieceSize = Easing.scaleOffset(settle, 0.3F, 1.0F, (MathUtil.noise(agent.seed + i + 40) * 0.12F + 0.16F) * radius);
                            // Each piece is drawn as three circles: a slightly larger ring in the
                            // secondary color, a fill in the primary color, and a small highlight
                            // shifted up and to the left by 0.35 of its size.
                            DrawScopeCanvas.drawCircle(canvas, agentType.secondaryColor, 1.12F * pieceSize, piece, 0.5F, null, 112);
                            DrawScopeCanvas.drawCircle(canvas, agentType.primaryColor, pieceSize, piece, 0.0F, null, 120);
                            float highlight = -pieceSize * 0.35F;
                            long highlightBits = Float.floatToRawIntBits(highlight);
                            DrawScopeCanvas.drawCircle(canvas, -4294967296L, 0.32F * pieceSize,
                                    BitPacker.plus(piece, Float.floatToRawIntBits(highlight) & 0xffffffffL | highlightBits << 32), 0.85F, null, 112);
                        }
                        // A ring flashes while progress is below 0.4. It widens as flash rises and
                        // fades from 0.6 alpha.
                        if (phase < 0.4F) {
                            float flash = MathUtil.progress(phase, 0.12F, 0.28F);
                            DrawScopeCanvas.drawCircle(canvas, -4294967296L, Easing.scaleOffset(flash, 1.6F, 0.6F, radius), center, (1.0F - flash) * 0.6F,
                                    new ParticleParams(radius * 0.08F, 0.0F, 0, 0, 30), 96);
                        }
                    }
                }
                // A React bird with progress under 0.9 shows its own mood. A Thrown bird with mood
                // Flee and progress under 0.6 shows Flee. Every other case shows no glint.
                Mood mood = (agent.state != react || !(agent.progress < 0.9F)) ? agent.state == ActionState.Thrown ? (agent.mood == Mood.Flee && agent.progress < 0.6F) ? Mood.Flee : null : null : agent.mood;
                if (mood != null) {
                    Visuals.drawGlint(canvas, FlockGeometry.anchorOf(world, agent), (SelectionHandleInfo) MapUtil.getValueOrThrow(mood, this.stateSprites), MathUtil.progress(agent.progress, 0.0F, 0.9F), world.radius(index) * 0.8F);
                }
            }
        }
        // Every path through the frame returns Unit, except the unknown-bubble-kind path, which
        // returns null.
        return Unit.INSTANCE;
    }
}
