package unnamed;

import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNodeKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.text.StringsKt;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class WaveRenderer {

    public static float computeAngle(Physics plot, long point) {
        List corners = buildPointPair(plot);
        BitPacker nearest = (BitPacker) corners.get(Float.intBitsToFloat((int) (point >> 32)) < plot.centerX ? 0 : 1);
        return (float) Math.atan2(
                Float.intBitsToFloat((int) (nearest.value & 4294967295L)) - Float.intBitsToFloat((int) (point & 4294967295L)),
                Float.intBitsToFloat((int) (point >> 32)) - Float.intBitsToFloat((int) (nearest.value >> 32)));
    }

    public static List buildPointPair(Physics receiver) {
        BitPacker[] points = new BitPacker[2];
        float width = receiver.panelWidth;
        float y = receiver.panelHeight * 1.06f;
        points[0] = new BitPacker((long) Float.floatToRawIntBits(0.27f * width) << 32
                | Float.floatToRawIntBits(y) & 4294967295L);
        points[1] = new BitPacker((long) Float.floatToRawIntBits(width * 0.73f) << 32
                | Float.floatToRawIntBits(y) & 4294967295L);
        return Lists.listOf(points);
    }

    public static void appendFormatted(StringBuilder receiver, Object value, Function1 formatter) throws IOException {
        if (formatter != null) {
            ((Appendable) receiver).append((CharSequence) formatter.invoke(value));
        } else if (value == null ? true : value instanceof CharSequence) {
            ((Appendable) receiver).append((CharSequence) value);
        } else if (value instanceof Character) {
            ((Appendable) receiver).append(((Character) value).charValue());
        } else {
            ((Appendable) receiver).append((CharSequence) value.toString());
        }
    }

    public static long packOffsetPoint(Physics receiver) {
        float x = receiver.panelWidth * 0.12f + receiver.centerX;
        float y = receiver.panelHeight * 0.34f;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static float computeWobble(Physics receiver, float iteration) {
        float b = MathUtil.easeOut(MathUtil.progress(iteration, 0.35f, 0.9499999f));
        float base = receiver.panelHeight * 0.3f * b;
        return ((1f - b * 0.5f) * ((float) Math.sin(iteration * 11f) * 0.04f) + 1f) * base;
    }

    public static float linearFalloff(float receiver, float target, float slope) {
        float factor = 0f;
        if ((target <= receiver ? true : false) && ((receiver <= target + slope ? 1 : 0) != 0)) {
            factor = 1f - (receiver - target) / slope;
        }
        return factor;
    }

    public static float computeRadius(Physics receiver, float t) {
        return MathUtil.easeOut(MathUtil.progress(t, 1.25f, 0.9f)) * receiver.panelWidth * 1.1f;
    }

    public static long computeCenter(Physics plot, Move pose, boolean mirror) {
        float anchorX = pose.landX[3] + plot.barHeights[3] * 1.2f + plot.barWidth * 1.9f;
        float anchorY = plot.baselineY;
        float scale = 1f;
        if (mirror) {
            scale = Physics.scaleFor(1.1f);
        }
        float cx = Easing.scaleAbout(anchorX, plot.centerX, scale, plot.centerX);
        float cy = Easing.scaleAbout(anchorY, plot.limitY, scale, plot.limitY);
        return (long) Float.floatToRawIntBits(cx) << 32 | Float.floatToRawIntBits(cy) & 4294967295L;
    }

    public static float computeOffset(Physics receiver, boolean mirror) {
        float base = receiver.barWidth * 1.3f;
        return (mirror ? Physics.scaleFor(1.1f) : 1f) * base;
    }

    public static final TextContextMenuData createFilteredFlow(Modifier.Node node) {
        FilterHolder holder = new FilterHolder();
        FunctionRef addFilter = new FunctionRef(1, holder, FilterHolder.class, "addFilter",
                "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 24);
        FilterLambda collector = new FilterLambda(holder, (byte) 22);
        FilterLambda visitor = new FilterLambda(collector, addFilter);
        TraversableNodeKt.traverseDescendants(node, FilterKey.INSTANCE, visitor);
        ItemVector accepted = new ItemVector();
        ItemVector items = holder.items;
        Object[] points = items.content;
        int size = items.size;
        boolean atBeginning = true;
        TextContextMenuComponent lastAdded = null;
        TextContextMenuSeparator boundary = TextContextMenuSeparator.INSTANCE;
        for (int i = 0; i < size; ++i) {
            TextContextMenuComponent point = (TextContextMenuComponent) points[i];
            // Leading boundaries are skipped.
            if (atBeginning && point == boundary) {
                continue;
            }

            atBeginning = false;
            // Consecutive boundaries collapse into one.
            if (point == boundary && lastAdded == boundary) {
                continue;
            }

            if (point != boundary) {
                ItemVector filters = holder.filters;
                Object[] predicates = filters.content;
                int filterCount = filters.size;
                boolean matches = true;
                for (int j = 0; j < filterCount; j++) {
                    if (!(Boolean) ((Function1) predicates[j]).invoke(point)) {
                        matches = false;
                        break;
                    }
                }

                if (!matches) {
                    continue;
                }
            }

            accepted.add(point);
            lastAdded = point;
        }

        Object last = !accepted.isEmpty() ? accepted.content[accepted.size - 1] : null;
        if ((TextContextMenuComponent) last == boundary) {
            accepted.removeAt(accepted.size - 1);
        }

        VectorList view = accepted.listView;
        if (view == null) {
            view = new VectorList(accepted, (byte) 0);
            accepted.listView = view;
        }
        return new TextContextMenuData(view);
    }

    public static void drawFrame(
            DrawScopeCanvas receiver,
            CharacterAnimator animator,
            Move pose,
            float time,
            float elapsedTime,
            Physics plot,
            List palettes,
            SelectionHandleInfo fallbackWave,
            Function2 render) {
        float height = plot.panelHeight;
        boolean mirrored = animator.flipped;
        Sprite mouthBone = animator.bones[1];
        float[] barHeights = plot.barHeights;
        long mouthPoint = CharacterRenderer.getMouthPosition(mouthBone, barHeights[1], plot.baselineY, elapsedTime);
        int activePoseIndex = pose.toIndex;
        List colors = ((ThemePreset) palettes.get(activePoseIndex)).colors;
        float limbLength = plot.barWidth;
        List poseTracks = animator.tracks;
        if (poseTracks != null) {
            Group currentTrack = (Group) poseTracks.get(activePoseIndex);
            if (currentTrack != null) {
                SelectionHandleInfo currentWave = currentTrack.subtitle;
                if (time < 0.75f) {
                    Visuals.drawGlint(receiver, BitPacker.plus(mouthPoint,
                            (long) Float.floatToRawIntBits(-barHeights[1] * 0.5f) << 32
                            | Float.floatToRawIntBits(0f) & 4294967295L), currentWave,
                            MathUtil.progress(time, 0f, 0.75f), barHeights[1]);
                }
            }
        }

        switch (pose.stance.ordinal()) {
            case 0: {
                long ringCenter = computeCenter(plot, pose, mirrored);
                float reveal = computeOffset(plot, mirrored);
                float bloom = MathUtil.progress(time, 0.4f, 0.49999994f);
                if (bloom <= 0f) {
                    return;
                }

                float engage = MathUtil.progress(time, 2.85f, 0.4f);
                if (bloom < 1f) {
                    float bulgeX = MathUtil.lerp(Float.intBitsToFloat((int) (mouthPoint >> 32)),
                            Float.intBitsToFloat((int) (ringCenter >> 32)), 0.5f);
                    float bulgeY = Math.min(Float.intBitsToFloat((int) (mouthPoint & 4294967295L)),
                            Float.intBitsToFloat((int) (ringCenter & 4294967295L))) - height * 0.45f;
                    long midpoint = (long) Float.floatToRawIntBits(bulgeX) << 32
                            | Float.floatToRawIntBits(bulgeY) & 4294967295L;
                    drawRing(receiver, MathUtil.quadraticPoint(bloom, mouthPoint, midpoint, ringCenter),
                            Easing.scaleOffset(bloom, 0.65f, 0.35f, reveal), 0f, (1f - bloom) * 540f, 1f, colors, 0f,
                            elapsedTime);
                    return;
                }

                float rippleProgress = MathUtil.progress(time, 0.9f, 0.25f);
                float abstractFactor = 1f - (1f - rippleProgress) * ((float) Math.sin(3.1415927f * rippleProgress) * 0.25f);
                float concentricRadius = MathUtil.easeOutBack(MathUtil.progress(time, 1.2f, 0.3f), 2.4f);
                float shrink = MathUtil.progress(time, 2.6f, 0.25f);
                float concentricVisibility = (1f - shrink * shrink * shrink) * concentricRadius;
                float revealProgress = MathUtil.progress(time, 1.2f, 0.2f);
                float digitalAlpha = (1f - MathUtil.progress(time, 2.3f, 0.5f)) * revealProgress;
                if (rippleProgress < 1f) {
                    Visuals.drawRipples(receiver, ringCenter, rippleProgress, reveal, 1f);
                }

                drawRing(receiver, ringCenter, (1f - engage) * reveal, concentricVisibility, 0f, abstractFactor, colors,
                        digitalAlpha, elapsedTime);
                if (engage > 0f && engage < 1f) {
                    Visuals.drawRipples(receiver, ringCenter, engage, reveal * 0.8f, 1f);
                }

                float pulseRadius = computeRadius(plot, time);
                if (pulseRadius > 0f && pulseRadius < plot.panelWidth) {
                    Float[] pulseOffsets = new Float[2];
                    int centerXBits = (int) (ringCenter >> 32);
                    pulseOffsets[0] = Float.intBitsToFloat(centerXBits) - pulseRadius;
                    pulseOffsets[1] = Float.intBitsToFloat(centerXBits) + pulseRadius;
                    for (Number offset : (List<Number>) Lists.listOf(pulseOffsets)) {
                        float px = offset.floatValue();
                        float width = plot.panelWidth;
                        if (!(px < 0.18f * width) && !(px > width * 0.82f)) {
                            ColorValue[] ribbon = new ColorValue[3];
                            ribbon[0] = new ColorValue(0L);
                            ribbon[1] = new ColorValue(ColorValue.withAlpha(0.55f, -4294967296L));
                            ribbon[2] = new ColorValue(0L);
                            List ribbonColors = Lists.listOf(ribbon);
                            float ribbonHalfWidth = limbLength * 0.25f;
                            float ribbonLeft = px - ribbonHalfWidth;
                            GradientBrush ribbonBrush = Gradients.horizontal(ribbonColors, ribbonLeft, px + ribbonHalfWidth);
                            long ribbonPoint = (long) Float.floatToRawIntBits(ribbonLeft) << 32
                                    | Float.floatToRawIntBits(height * 0.08f) & 4294967295L;
                            long ribbonSize = (long) Float.floatToRawIntBits(limbLength * 0.5f) << 32
                                    | Float.floatToRawIntBits(height * 0.55f) & 4294967295L;
                            DrawScopeCanvas.drawRectBrush(receiver, ribbonBrush, ribbonPoint, ribbonSize, 0f, null, 0, 120);
                            for (int i = 0; i < 3; i++) {
                                float threadIndex = i;
                                float threadBase = Easing.scaleOffset(threadIndex, 0.2f, 0.15f, height);
                                float threadY = Easing.mulAdd((float) Math.sin(5f * elapsedTime + threadIndex),
                                        limbLength, 0.1f, threadBase);
                                Visuals.drawFlash(limbLength * 0.07f, 0.9f,
                                        (long) Float.floatToRawIntBits(px) << 32
                                        | Float.floatToRawIntBits(threadY) & 4294967295L, -4294967296L, receiver);
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                long discPoint = discCenter(plot);
                float travel = MathUtil.progress(time, 0.4f, 0.49999994f);
                if (0.001f <= travel && travel <= 0.999f) {
                    float controlX = MathUtil.lerp(Float.intBitsToFloat((int) (mouthPoint >> 32)),
                            Float.intBitsToFloat((int) (discPoint >> 32)), 0.4f);
                    float controlY = Math.min(Float.intBitsToFloat((int) (mouthPoint & 4294967295L)),
                            Float.intBitsToFloat((int) (discPoint & 4294967295L))) - height * 0.3f;
                    long control = (long) Float.floatToRawIntBits(controlX) << 32
                            | Float.floatToRawIntBits(controlY) & 4294967295L;
                    long head = MathUtil.quadraticPoint(travel * travel * travel, mouthPoint, control, discPoint);
                    for (int i = 0; i < 5; i++) {
                        float trailIndex = i;
                        float trailTravel = Math.max(0f, travel - trailIndex * 0.05f);
                        long trailPoint = MathUtil.quadraticPoint(trailTravel * trailTravel * trailTravel, mouthPoint,
                                control, discPoint);
                        DrawScopeCanvas.drawCircle(receiver, ((ColorValue) colors.get(i % colors.size())).value,
                                Easing.taper(trailIndex, 0.025f, 0.16f, limbLength), trailPoint,
                                0.8f - trailIndex * 0.14f, null, 112);
                    }
                    drawBurst(receiver, head, limbLength * 0.3f, elapsedTime, colors);
                }

                float amplitude = computeAmplitude(plot, time);
                if (amplitude > 0f) {
                    float fade = 1f - MathUtil.progress(time, 2.3f, 0.2999999f);
                    if (time < 1.2f) {
                        Visuals.drawBloom(receiver, discPoint, MathUtil.progress(time, 0.9f, 0.3f), limbLength * 0.8f);
                    }

                    if (fade > 0f) {
                        long lastColor = ((ColorValue) ListConverter.last(colors)).value;
                        float glowAlpha = fade * 0.55f;
                        Visuals.drawGlow(1.8f * amplitude, glowAlpha, discPoint, lastColor, receiver);
                        FloatPair[] stops = new FloatPair[2];
                        stops[0] = new FloatPair(0.78f, new ColorValue(0L));
                        stops[1] = new FloatPair(1f, new ColorValue(ColorValue.withAlpha(0.45f, -72057594037927936L)));
                        DrawScopeCanvas.drawCircleBrush(receiver, Gradients.radial(stops, discPoint, amplitude), amplitude,
                                discPoint, fade, null, 112);
                        ArrayList ringColors = ListConverter.plus(
                                ListConverter.plus(colors, new ColorValue(-4294967296L)), ListConverter.last(colors));
                        SweepGradientBrush ring = new SweepGradientBrush(discPoint, ringColors);
                        RenderContext spinContext = receiver.getDrawContext();
                        long spinSize = spinContext.getSize();
                        spinContext.getCanvas().save();
                        try {
                            ((Transform) spinContext.transform).rotate(140f * elapsedTime, discPoint);
                            float ringRadius = amplitude * 1.06f;
                            DrawScopeCanvas.drawCircleBrush(receiver, ring, ringRadius, discPoint, fade,
                                    new ParticleParams(amplitude * 0.15f, 0f, 0, 0, 30), 96);
                            for (int i = 0; i < 4; i++) {
                                long arcTopLeft = BitPacker.minus(discPoint,
                                        (long) Float.floatToRawIntBits(ringRadius) << 32
                                        | Float.floatToRawIntBits(ringRadius) & 4294967295L);
                                float arcSize = 2.12f * amplitude;
                                DrawScopeCanvas.drawArc(receiver, -4294967296L, i * 90f, 50f, false, arcTopLeft,
                                        (long) Float.floatToRawIntBits(arcSize) << 32
                                        | Float.floatToRawIntBits(arcSize) & 4294967295L, 0.7f * fade,
                                        new ParticleParams(amplitude * 0.05f, 0f, 1, 0, 26), 768);
                            }
                        } catch (Throwable e) {
                            Easing.restore(spinContext, spinSize);
                            throw e;
                        }
                        spinContext.getCanvas().restore();
                        spinContext.setSize(spinSize);
                        DrawScopeCanvas.drawCircle(receiver, -4294967296L, amplitude * 0.99f, discPoint, fade * 0.8f,
                                new ParticleParams(amplitude * 0.02f, 0f, 0, 0, 30), 96);
                        RenderContext counterContext = receiver.getDrawContext();
                        long counterSize = counterContext.getSize();
                        counterContext.getCanvas().save();
                        try {
                            ((Transform) counterContext.transform).rotate(-elapsedTime * 90f, discPoint);
                            DrawScopeCanvas.drawCircleBrush(receiver, ring, amplitude * 1.15f, discPoint, fade * 0.45f,
                                    new ParticleParams(amplitude * 0.035f, 0f, 0, 0, 30), 96);
                        } finally {
                            Easing.restore(counterContext, counterSize);
                        }
                        for (int i = 0; i < 12; i++) {
                            float arcRadius = amplitude * 1.1f;
                            long arcTopLeft = BitPacker.minus(discPoint,
                                    (long) Float.floatToRawIntBits(arcRadius) << 32
                                    | Float.floatToRawIntBits(arcRadius) & 4294967295L);
                            float arcSize = 2.2f * amplitude;
                            DrawScopeCanvas.drawArc(receiver, -4294967296L, 220f * elapsedTime + i * 30f, 14f, false, arcTopLeft,
                                    (long) Float.floatToRawIntBits(arcSize) << 32
                                    | Float.floatToRawIntBits(arcSize) & 4294967295L, glowAlpha,
                                    new ParticleParams(amplitude * 0.025f, 0f, 1, 0, 26), 768);
                        }
                        for (int i = 0; i < 6; i++) {
                            double orbit = i * 6.2831855f / 6f + 3f * elapsedTime;
                            float dx = (float) Math.cos(orbit);
                            float dy = (float) Math.sin(orbit);
                            Visuals.drawFlash(amplitude * 0.07f, fade * 0.9f,
                                    BitPacker.plus(discPoint, BitPacker.times(1.25f * amplitude,
                                    (long) Float.floatToRawIntBits(dx) << 32
                                    | Float.floatToRawIntBits(dy) & 4294967295L)), -4294967296L, receiver);
                        }
                    }
                }
                return;
            }
            case 2: {
                if (!(time < 2f)) {
                    float dissolveProgress = MathUtil.progress(time, 2f, 0.45f);
                    long burstPoint = packOffsetPoint(plot);
                    float burstRadius = height * 0.3f;
                    if (dissolveProgress < 1f) {
                        DrawScopeCanvas.drawRect(receiver, -4294967296L, 0L, 0L,
                                (1f - MathUtil.progress(time, 2f, 0.22f)) * 0.55f, null, 0, 118);
                        for (int i = 0; i < 18; i++) {
                            float angle = MathUtil.noise(i + 40) * 0.3f + i * 6.2831855f / 18f;
                            float distance = (MathUtil.easeOut(dissolveProgress) * 0.9f + 1f) * burstRadius;
                            double angleRadians = angle;
                            float dx = (float) Math.cos(angleRadians) * distance;
                            float dy = dissolveProgress * dissolveProgress * burstRadius * 0.6f
                                    + (float) Math.sin(angleRadians) * distance;
                            long particlePoint = BitPacker.plus(burstPoint,
                                    (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 4294967295L);
                            float remaining = 1f - dissolveProgress;
                            float particleAlpha = remaining * 0.8f;
                            DrawScopeCanvas.drawCircle(receiver, -4294967296L, limbLength * 0.05f * remaining, particlePoint,
                                    particleAlpha, null, 112);
                            DrawScopeCanvas.drawCircle(receiver, ((ColorValue) colors.get(i % colors.size())).value,
                                    0.03f * limbLength * remaining, particlePoint, particleAlpha, null, 112);
                        }

                        float ringRadius = Easing.scaleOffset(dissolveProgress, 0.3f, 1f, burstRadius);
                        float ringFade = 1f - dissolveProgress;
                        DrawScopeCanvas.drawCircle(receiver, -4294967296L, ringRadius, burstPoint, ringFade * 0.5f,
                                new ParticleParams(limbLength * 0.04f * ringFade, 0f, 0, 0, 30), 96);
                    }

                    float spread = -burstRadius * 0.5f;
                    Visuals.drawTrail(receiver, fallbackWave, BitPacker.plus(burstPoint,
                            (long) Float.floatToRawIntBits(burstRadius * 0.9f) << 32
                            | Float.floatToRawIntBits(spread) & 4294967295L),
                            MathUtil.progress(time, 2f, 0.6f), -12f, plot.panelDepth * 4f);
                    return;
                }

                float strength = computeWobble(plot, time);
                if (strength > limbLength * 0.05f) {
                    float wobble = computeWobble(plot, time);
                    long bodyPoint = BitPacker.plus(mouthPoint,
                            (long) Float.floatToRawIntBits(0.72f * wobble) << 32
                            | Float.floatToRawIntBits(-wobble * 0.78f) & 4294967295L);
                    if (!(time < 1.3f)) {
                        float lift = MathUtil.easeInOut(MathUtil.progress(time, 1.3f, 0.5500001f));
                        long burstPoint = packOffsetPoint(plot);
                        float arcX = MathUtil.lerp(Float.intBitsToFloat((int) (bodyPoint >> 32)),
                                Float.intBitsToFloat((int) (burstPoint >> 32)), 0.3f);
                        float arcY = Math.min(Float.intBitsToFloat((int) (bodyPoint & 4294967295L)),
                                Float.intBitsToFloat((int) (burstPoint & 4294967295L))) - height * 0.08f;
                        long lifted = MathUtil.quadraticPoint(lift, bodyPoint,
                                (long) Float.floatToRawIntBits(arcX) << 32 | Float.floatToRawIntBits(arcY) & 4294967295L,
                                burstPoint);
                        float bob = (float) Math.sin(time * 4f) * height * 0.012f;
                        bodyPoint = BitPacker.plus(lifted,
                                (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(bob) & 4294967295L);
                    }

                    float squash = (float) Math.sin(7f * elapsedTime) * 0.045f;
                    RenderContext bodyContext = receiver.getDrawContext();
                    long bodySize = bodyContext.getSize();
                    bodyContext.getCanvas().save();
                    try {
                        ((Transform) bodyContext.transform).scale(bodyPoint, squash + 1f, 1f - squash);
                        PathBuilder clip = PathFactory.create();
                        PathBuilder.addOval(clip, BoundsRect.circle(strength, bodyPoint));
                        RenderContext clipContext = receiver.getDrawContext();
                        long clipSize = clipContext.getSize();
                        clipContext.getCanvas().save();
                        try {
                            ((Transform) clipContext.transform).clipPath(clip, 1);
                            float spriteScale = 2.1f * strength
                                    / Float.intBitsToFloat((int) (receiver.getSize() & 4294967295L));
                            DrawCanvas layerCanvas = receiver.getDrawContext().getCanvas();
                            BoundsRect layerBounds = BoundsRect.circle(strength, bodyPoint);
                            Paint layerPaint = AndroidPaint_androidKt.Paint();
                            layerPaint.setAlpha(0.93f);
                            layerCanvas.saveLayer(layerBounds, layerPaint);
                            RenderContext spriteContext = receiver.getDrawContext();
                            long spriteSize = spriteContext.getSize();
                            spriteContext.getCanvas().save();
                            try {
                                Transform spriteTransform = (Transform) spriteContext.transform;
                                float bodyX = Float.intBitsToFloat((int) (bodyPoint >> 32));
                                RenderContext owner = (RenderContext) spriteTransform.context;
                                spriteTransform.translate(bodyX - Float.intBitsToFloat((int) (owner.getSize() >> 32)) / 2f,
                                        Float.intBitsToFloat((int) (bodyPoint & 4294967295L))
                                        - Float.intBitsToFloat((int) (owner.getSize() & 4294967295L)) / 2f);
                                float pivotX = Float.intBitsToFloat((int) (owner.getSize() >> 32)) / 2f;
                                float pivotY = Float.intBitsToFloat((int) (owner.getSize() & 4294967295L)) / 2f;
                                spriteTransform.scale((long) Float.floatToRawIntBits(pivotX) << 32
                                        | Float.floatToRawIntBits(pivotY) & 4294967295L, spriteScale, spriteScale);
                                render.invoke(receiver, activePoseIndex);
                            } finally {
                                spriteContext.getCanvas().restore();
                                spriteContext.setSize(spriteSize);
                            }
                            receiver.getDrawContext().getCanvas().restore();
                            FloatPair[] shadeStops = new FloatPair[2];
                            shadeStops[0] = new FloatPair(0.6f, new ColorValue(0L));
                            shadeStops[1] = new FloatPair(1f, new ColorValue(ColorValue.withAlpha(0.35f, -4294967296L)));
                            Brush shade = Gradients.radial(shadeStops, bodyPoint, strength);
                            DrawScopeCanvas.drawCircleBrush(receiver, shade, strength, bodyPoint, 0f, null, 120);
                        } finally {
                            clipContext.getCanvas().restore();
                            clipContext.setSize(clipSize);
                        }
                        List sweepColors = Lists.listOf(new ColorValue[]{new ColorValue(-31538395826094080L),
                                new ColorValue(-97963909054464L), new ColorValue(-11420318040064L),
                                new ColorValue(-31538395826094080L)});
                        DrawScopeCanvas.drawCircleBrush(receiver, new SweepGradientBrush(bodyPoint, sweepColors), strength, bodyPoint,
                                0.55f, new ParticleParams(strength * 0.045f, 0f, 0, 0, 30), 96);
                        float arcInset = strength * 0.78f;
                        long arcTopLeft = BitPacker.minus(bodyPoint,
                                (long) Float.floatToRawIntBits(arcInset) << 32
                                | Float.floatToRawIntBits(arcInset) & 4294967295L);
                        float arcSize = 1.56f * strength;
                        float arcStroke = strength * 0.06f;
                        DrawScopeCanvas.drawArc(receiver, -4294967296L, 200f, 50f, false, arcTopLeft,
                                (long) Float.floatToRawIntBits(arcSize) << 32
                                | Float.floatToRawIntBits(arcSize) & 4294967295L, 0.8f,
                                new ParticleParams(arcStroke, 0f, 1, 0, 26), 768);
                        DrawScopeCanvas.drawCircle(receiver, -4294967296L, arcStroke,
                                BitPacker.plus(bodyPoint,
                                (long) Float.floatToRawIntBits(strength * 0.42f) << 32
                                | Float.floatToRawIntBits(-strength * 0.5f) & 4294967295L), 0.85f, null, 112);
                    } finally {
                        Easing.restore(bodyContext, bodySize);
                    }

                    List tracks = animator.tracks;
                    if (tracks != null) {
                        Group track = (Group) tracks.get(activePoseIndex);
                        if (track != null) {
                            SelectionHandleInfo icon = track.title;
                            float iconScale = strength * 1.3f / (int) (icon.size >> 32);
                            RenderContext iconContext = receiver.getDrawContext();
                            long iconSize = iconContext.getSize();
                            iconContext.getCanvas().save();
                            try {
                                ((Transform) iconContext.transform).scale(bodyPoint, iconScale, iconScale);
                                long spriteSize = icon.size;
                                DrawScopeCanvas.drawText(receiver, icon, 0L,
                                        BitPacker.minus(bodyPoint,
                                        (long) Float.floatToRawIntBits((int) (spriteSize >> 32) / 2f) << 32
                                        | Float.floatToRawIntBits((int) (spriteSize & 4294967295L) / 2f)
                                        & 4294967295L), 0.9f, null, 242);
                            } finally {
                                Easing.restore(iconContext, iconSize);
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                drawRipple(receiver, plot, time, elapsedTime, mouthPoint, colors);
                return;
            }
            default: {
                CoroutineGuard.unreachable();
                return;
            }
        }
    }

    public static void drawBurst(DrawScopeCanvas receiver, long point, float radius, float rotation, List palettes) {
        PathBuilder starPath = PathFactory.create();
        Visuals.addStar(starPath, point, radius, rotation);
        List starColors = Lists.listOf(new ColorValue[]{(ColorValue) ListConverter.first(palettes),
                (ColorValue) ListConverter.last(palettes)});
        float glowOffset = 0.3f * radius;
        long gradientCenter = BitPacker.minus(point,
                (long) Float.floatToRawIntBits(glowOffset) << 32 | Float.floatToRawIntBits(glowOffset) & 4294967295L);
        Brush starBrush = new RadialGradientBrush(starColors, null, gradientCenter, radius * 1.3f);
        DrawScopeCanvas.drawPathBrush(receiver, starPath, starBrush, 0f, null, 60);
        float highlightOffset = radius * 0.35f;
        DrawScopeCanvas.drawCircle(receiver, -4294967296L, radius * 0.25f,
                BitPacker.minus(point, (long) Float.floatToRawIntBits(highlightOffset) << 32
                | Float.floatToRawIntBits(highlightOffset) & 4294967295L), 0.7f, null, 112);
    }

    public static void drawRipple(DrawScopeCanvas receiver, Physics plot, float t, float seed, long point, List palettes) {
        float limbLength = plot.barWidth;
        float width = plot.panelWidth;
        float height = plot.panelHeight;
        long rippleCenter = (long) Float.floatToRawIntBits(plot.centerX) << 32
                | Float.floatToRawIntBits(height * 0.5f) & 4294967295L;
        if (t < 0.75f) {
            float blastProgress = MathUtil.progress(t, 0.4f, 0.35f);
            if (blastProgress > 0f) {
                drawBurst(receiver, MathUtil.lerpPacked(point, blastProgress * blastProgress * blastProgress, rippleCenter),
                        (1.6f * blastProgress * blastProgress + 0.2f) * limbLength, seed, palettes);
            }
            return;
        }

        List waveOrigins = buildPointPair(plot);
        float halfWidth = width * 0.5f;
        float sweepAngle = MathUtil.easeInOut(MathUtil.progress(t, 1.35f, 1f)) * 3.1415927f;
        float waveRadius = MathUtil.lerp(limbLength * 1.8f, width * 0.62f,
                MathUtil.easeOut(MathUtil.progress(t, 0.75f, 0.2f)));
        PathBuilder leftSweep = arcPath(((BitPacker) waveOrigins.get(0)).value, halfWidth, sweepAngle);
        RenderContext leftClip = receiver.getDrawContext();
        long leftSize = leftClip.getSize();
        leftClip.getCanvas().save();
        try {
            ((Transform) leftClip.transform).clipPath(leftSweep, 0);
            PathBuilder rightSweep = arcPath(((BitPacker) waveOrigins.get(1)).value, halfWidth, sweepAngle);
            RenderContext rightClip = receiver.getDrawContext();
            long rightSize = rightClip.getSize();
            rightClip.getCanvas().save();
            try {
                ((Transform) rightClip.transform).clipPath(rightSweep, 0);
                PathBuilder impactPath = PathFactory.create();
                Visuals.addStar(impactPath, rippleCenter, waveRadius, seed * 0.5f);
                List impactColors = Lists.listOf(new ColorValue[]{(ColorValue) ListConverter.first(palettes),
                        (ColorValue) palettes.get(palettes.size() / 2), (ColorValue) ListConverter.last(palettes)});
                Brush impactBrush = new RadialGradientBrush(impactColors, null, rippleCenter, waveRadius);
                DrawScopeCanvas.drawPathBrush(receiver, impactPath, impactBrush, 0.95f, null, 56);

                for (int i = 0; i < 7; i++) {
                    float shardX = MathUtil.noise(i + 700) * width;
                    float shardY = MathUtil.noise(i + 710) * height;
                    long shardCenter = (long) Float.floatToRawIntBits(shardX) << 32
                            | Float.floatToRawIntBits(shardY) & 4294967295L;
                    float shardLength = (MathUtil.noise(i + 720) * 2.2f + 1.2f) * limbLength;
                    long shardColor = (i % 2 == 0) ? -72057594037927936L : -4294967296L;
                    PathBuilder shardPath = PathFactory.create();
                    Visuals.addStar(shardPath, shardCenter, shardLength, seed * 0.3f + i);
                    ColorValue[] shardStops = new ColorValue[2];
                    shardStops[0] = new ColorValue(ColorValue.withAlpha(0.16f, shardColor));
                    shardStops[1] = new ColorValue(0L);
                    List shardBody = Lists.listOf(shardStops);
                    Brush shardBrush = new RadialGradientBrush(shardBody, null, shardCenter, shardLength);
                    DrawScopeCanvas.drawPathBrush(receiver, shardPath, shardBrush, 0f, null, 60);
                }

                for (int i = 0; i < 6; i++) {
                    float scatterX = MathUtil.noise(i + 500) * width;
                    float scatterY = (MathUtil.noise(i + 510) * 0.6f + 0.1f) * height;
                    long scatterCenter = (long) Float.floatToRawIntBits(scatterX) << 32
                            | Float.floatToRawIntBits(scatterY) & 4294967295L;
                    float scatterLength = (MathUtil.noise(i + 520) * 2f + 1.2f) * limbLength;
                    float rise = -scatterLength;
                    DrawScopeCanvas.drawLine(receiver, -4294967296L, scatterCenter,
                            BitPacker.plus(scatterCenter, (long) Float.floatToRawIntBits(scatterLength) << 32
                            | Float.floatToRawIntBits(rise * 0.18f) & 4294967295L),
                            (MathUtil.noise(i + 530) * 0.06f + 0.08f) * limbLength, 0.32f, 416);
                    DrawScopeCanvas.drawLine(receiver, -4294967296L,
                            BitPacker.plus(scatterCenter, (long) Float.floatToRawIntBits(1.15f * scatterLength) << 32
                            | Float.floatToRawIntBits(0.21f * rise) & 4294967295L),
                            BitPacker.plus(scatterCenter, (long) Float.floatToRawIntBits(scatterLength * 1.3f) << 32
                            | Float.floatToRawIntBits(rise * 0.24f) & 4294967295L), limbLength * 0.07f, 0.32f, 416);
                }

                long smearColor = ColorUtil.blend(((ColorValue) ListConverter.first(palettes)).value, 0.25f,
                        -4294967296L);
                for (int i = 0; i < 14; i++) {
                    float spreadX = MathUtil.noise(i + 300) * width;
                    float spreadY = (MathUtil.noise(i + 310) * 0.55f + 0.02f) * height;
                    float smearProgress = MathUtil.easeOut(MathUtil.progress(t, MathUtil.noise(i + 320) * 0.3f + 0.85f,
                            1.1f)) * height;
                    float smearLength = (MathUtil.noise(i + 330) * 0.3f + 0.15f) * smearProgress;
                    float smearWidth = (MathUtil.noise(i + 340) * 0.08f + 0.1f) * limbLength;
                    long smearCenter = (long) Float.floatToRawIntBits(spreadX) << 32
                            | Float.floatToRawIntBits(spreadY) & 4294967295L;
                    float smearEndY = spreadY + smearLength;
                    DrawScopeCanvas.drawLine(receiver, smearColor, smearCenter,
                            (long) Float.floatToRawIntBits(spreadX) << 32
                            | Float.floatToRawIntBits(smearEndY) & 4294967295L, smearWidth, 0.85f, 416);
                    DrawScopeCanvas.drawCircle(receiver, smearColor, smearWidth * 1.25f,
                            (long) Float.floatToRawIntBits(spreadX) << 32
                            | Float.floatToRawIntBits(smearEndY) & 4294967295L, 0f, null, 120);
                    float glowShift = smearWidth * 0.4f;
                    DrawScopeCanvas.drawCircle(receiver, -4294967296L, smearWidth * 0.35f,
                            (long) Float.floatToRawIntBits(spreadX - glowShift) << 32
                            | Float.floatToRawIntBits(smearEndY - glowShift) & 4294967295L, 0.8f, null, 112);
                    float streakX = spreadX - smearWidth * 0.25f;
                    DrawScopeCanvas.drawLine(receiver, -4294967296L,
                            (long) Float.floatToRawIntBits(streakX) << 32 | Float.floatToRawIntBits(spreadY) & 4294967295L,
                            (long) Float.floatToRawIntBits(streakX) << 32
                            | Float.floatToRawIntBits(smearLength * 0.8f + spreadY) & 4294967295L, smearWidth * 0.18f,
                            0.45f, 416);
                }

                for (int i = 0; i < 10; i++) {
                    float sparkX = MathUtil.noise(i + 400) * width;
                    float sparkY = MathUtil.noise(i + 410) * height;
                    long sparkCenter = (long) Float.floatToRawIntBits(sparkX) << 32
                            | Float.floatToRawIntBits(sparkY) & 4294967295L;
                    float sparkRadius = (MathUtil.noise(i + 420) * 0.2f + 0.08f) * limbLength;
                    DrawScopeCanvas.drawCircle(receiver, -4294967296L, sparkRadius, sparkCenter, 0.12f, null, 112);
                    DrawScopeCanvas.drawCircle(receiver, -4294967296L, sparkRadius, sparkCenter, 0.4f,
                            new ParticleParams(limbLength * 0.025f, 0f, 0, 0, 30), 96);
                    float highlightShift = sparkRadius * 0.38f;
                    DrawScopeCanvas.drawCircle(receiver, -4294967296L, 0.28f * sparkRadius,
                            BitPacker.minus(sparkCenter, (long) Float.floatToRawIntBits(highlightShift) << 32
                            | Float.floatToRawIntBits(highlightShift) & 4294967295L), 0.85f, null, 112);
                }
            } finally {
                rightClip.getCanvas().restore();
                rightClip.setSize(rightSize);
            }
        } finally {
            Easing.restore(leftClip, leftSize);
        }

        float maturityRatio = 1f - MathUtil.progress(t, 2.35f, 1.4f);
        if (sweepAngle > 0f && maturityRatio > 0f) {
            Iterator waveIterator = waveOrigins.iterator();
            int waveIndex = 0;
            while (waveIterator.hasNext()) {
                int nextIndex = waveIndex + 1;
                long waveAnchor = ((BitPacker) waveIterator.next()).value;
                for (int spokeIndex = 0; spokeIndex < 4; spokeIndex++) {
                    float spokeRadius = (MathUtil.noise(waveIndex * 10 + spokeIndex + 600) * 0.6f + 0.35f) * halfWidth;
                    long spokeColor = ((ColorValue) ListConverter.last(palettes)).value;
                    float spokeSweep = -(float) Math.toDegrees(sweepAngle);
                    long spokeTopLeft = BitPacker.minus(waveAnchor,
                            (long) Float.floatToRawIntBits(spokeRadius) << 32
                            | Float.floatToRawIntBits(spokeRadius) & 4294967295L);
                    float spokeSize = spokeRadius * 2f;
                    DrawScopeCanvas.drawArc(receiver, spokeColor, 0f, spokeSweep, false, spokeTopLeft,
                            (long) Float.floatToRawIntBits(spokeSize) << 32
                            | Float.floatToRawIntBits(spokeSize) & 4294967295L, maturityRatio * 0.22f,
                            new ParticleParams(limbLength * 0.05f, 0f, 0, 0, 30), 768);
                }
                waveIndex = nextIndex;
            }
        }

        float sweepAngleB;
        if (t < 2.55f) {
            sweepAngleB = MathUtil.easeInOut(MathUtil.progress(t, 1.35f, 1f)) * 3.1415927f;
        } else {
            sweepAngleB = (1f - MathUtil.easeInOut(MathUtil.progress(t, 2.55f, 0.7f))) * 3.1415927f;
        }

        float waveFade = MathUtil.progress(t, 1.05f, 0.3f);
        float waveRecede = (1f - MathUtil.progress(t, 3.25f, 0.3f)) * waveFade;
        if (waveRecede > 0f) {
            for (BitPacker wave : (List<BitPacker>) waveOrigins) {
                long waveAnchor = wave.value;
                double trailAngle = sweepAngleB;
                float dx = (float) Math.cos(trailAngle);
                float dy = -(float) Math.sin(trailAngle);
                long trailDirection = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 4294967295L;
                long trailTip = BitPacker.plus(waveAnchor, BitPacker.times(halfWidth, trailDirection));
                long trailBase = BitPacker.plus(waveAnchor, BitPacker.times(halfWidth * 0.22f, trailDirection));
                float perpDx = -Float.intBitsToFloat((int) (trailDirection & 4294967295L));
                float perpDy = Float.intBitsToFloat((int) (trailDirection >> 32));
                long trailPerpendicular = (long) Float.floatToRawIntBits(perpDx) << 32
                        | Float.floatToRawIntBits(perpDy) & 4294967295L;
                float trailGlow = limbLength * 0.06f;
                float trailSpread = limbLength * 0.08f;
                DrawScopeCanvas.drawLine(receiver, -72057594037927936L,
                        BitPacker.plus(waveAnchor, (long) Float.floatToRawIntBits(trailGlow) << 32
                        | Float.floatToRawIntBits(trailSpread) & 4294967295L),
                        BitPacker.plus(trailTip, (long) Float.floatToRawIntBits(trailGlow) << 32
                        | Float.floatToRawIntBits(trailSpread) & 4294967295L), limbLength * 0.26f,
                        waveRecede * 0.22f, 416);
                float shaftLength = halfWidth * 0.62f;
                DrawScopeCanvas.drawLine(receiver, -59902261064630272L, waveAnchor,
                        BitPacker.plus(waveAnchor, BitPacker.times(shaftLength, trailDirection)), limbLength * 0.2f,
                        waveRecede, 416);
                float edgeOffset = limbLength * 0.05f;
                DrawScopeCanvas.drawLine(receiver, -41812777936879616L,
                        BitPacker.plus(waveAnchor, BitPacker.times(edgeOffset, trailPerpendicular)),
                        BitPacker.plus(BitPacker.plus(waveAnchor, BitPacker.times(shaftLength, trailDirection)),
                        BitPacker.times(edgeOffset, trailPerpendicular)), edgeOffset, waveRecede, 416);
                DrawScopeCanvas.drawLine(receiver, -64142055210745856L, trailBase, trailTip, limbLength * 0.3f, waveRecede, 416);
                float beamOffset = limbLength * 0.07f;
                DrawScopeCanvas.drawLine(receiver, -55661363111919616L,
                        BitPacker.plus(trailBase, BitPacker.times(beamOffset, trailPerpendicular)),
                        BitPacker.plus(trailTip, BitPacker.times(beamOffset, trailPerpendicular)), trailSpread,
                        waveRecede, 416);
                float lowCutOffset = 0.12f * limbLength;
                DrawScopeCanvas.drawLine(receiver, -68948115025035264L,
                        BitPacker.minus(trailBase, BitPacker.times(lowCutOffset, trailPerpendicular)),
                        BitPacker.minus(trailTip, BitPacker.times(lowCutOffset, trailPerpendicular)), beamOffset,
                        waveRecede, 416);
                DrawScopeCanvas.drawCircle(receiver, -59902261064630272L, limbLength * 0.32f, waveAnchor, waveRecede, null, 112);
                DrawScopeCanvas.drawCircle(receiver, -33051740437741568L, limbLength * 0.13f, waveAnchor, waveRecede, null, 112);
                float glintShift = 0.04f * limbLength;
                DrawScopeCanvas.drawCircle(receiver, -4294967296L, edgeOffset,
                        BitPacker.minus(waveAnchor, (long) Float.floatToRawIntBits(glintShift) << 32
                        | Float.floatToRawIntBits(glintShift) & 4294967295L), waveRecede * 0.6f, null, 112);
            }
        }
    }

    public static final PathBuilder arcPath(long origin, float radius, float sweepAngle) {
        PathBuilder arc = PathFactory.create();
        arc.moveTo(Float.intBitsToFloat((int) (origin >> 32)), Float.intBitsToFloat((int) (origin & 4294967295L)));
        BoundsRect bounds = BoundsRect.circle(radius * 1.05f, origin);
        float sweep = -(float) Math.toDegrees(sweepAngle);
        RectF rect = arc.rectF;
        if (rect == null) {
            rect = new RectF();
            arc.rectF = rect;
        }
        rect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        Path path = arc.path;
        path.arcTo(arc.rectF, 0f, sweep, false);
        arc.close();
        return arc;
    }

    public static void drawRing(DrawScopeCanvas receiver, long center, float ringRadius, float echoFactor, float motionOffset, float translateX, List palettes, float accentFactor, float rotation) {
        if (ringRadius <= 0f) {
            return;
        }

        float ringHeight = 1.5f * ringRadius;
        float centerX = Float.intBitsToFloat((int) (center >> 32));
        float halfHeight = ringHeight / 2f;
        float centerY = Float.intBitsToFloat((int) (center & 4294967295L));
        float lineHeight = 0.74f * ringRadius;
        long frame = (long) Float.floatToRawIntBits(centerX - halfHeight) << 32
                | Float.floatToRawIntBits(centerY - lineHeight) & 4294967295L;
        if (accentFactor > 0f) {
            long accentOrigin = (long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(centerY - lineHeight) & 4294967295L;
            Visuals.drawOrbit(receiver, accentOrigin, ringRadius * 4f, rotation,
                    ((ColorValue) ListConverter.first(palettes)).value, accentFactor * 0.35f);
            Visuals.drawGlow(ringRadius * 2.4f, 0.7f * accentFactor, accentOrigin,
                    ((ColorValue) ListConverter.first(palettes)).value, receiver);
            for (int i = 0; i < 7; i++) {
                float sheetProgress = MathUtil.wrap(i / 7f + 0.9f * rotation, 1f);
                long glowPoint = BitPacker.plus(accentOrigin,
                        (long) Float.floatToRawIntBits((MathUtil.noise(i + 60) - 0.5f) * ringHeight * 1.4f * sheetProgress) << 32
                        | Float.floatToRawIntBits(-sheetProgress * ringRadius * 2.4f) & 4294967295L);
                float remaining = 1f - sheetProgress;
                Visuals.drawFlash(ringRadius * 0.1f * remaining, accentFactor * remaining, glowPoint, -4294967296L,
                        receiver);
            }
        }

        RenderContext attachedTransform = receiver.getDrawContext();
        long attachedGraphicsLayer = attachedTransform.getSize();
        attachedTransform.getCanvas().save();
        try {
            Transform transform = (Transform) attachedTransform.transform;
            transform.rotate(motionOffset, (long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(centerY - ringRadius / 2f) & 4294967295L);
            transform.scale(center, (1f - translateX) * 0.6f + 1f, translateX);
            float bodyTop = centerY - lineHeight;
            float backWidth = 0.04f * ringRadius;
            float backHeight = ringRadius * 0.06f;
            float bannerWidth = 0.12f * ringRadius;
            DrawScopeCanvas.drawRoundRect(receiver, -72057594037927936L,
                    (long) Float.floatToRawIntBits(centerX - halfHeight + backWidth) << 32
                    | Float.floatToRawIntBits(bodyTop + backHeight) & 4294967295L,
                    (long) Float.floatToRawIntBits(ringHeight) << 32 | Float.floatToRawIntBits(lineHeight) & 4294967295L,
                    (long) Float.floatToRawIntBits(bannerWidth) << 32 | Float.floatToRawIntBits(bannerWidth) & 4294967295L,
                    null, 0.18f, 208);
            ColorValue[] sideStops = new ColorValue[2];
            sideStops[0] = new ColorValue(-15345634680766464L);
            sideStops[1] = new ColorValue(ColorUtil.blend(-15345634680766464L, 0.25f, -72057594037927936L));
            DrawScopeCanvas.drawRoundRectBrush(receiver, Gradients.vertical(Lists.listOf(sideStops), bodyTop, centerY, 8),
                    (long) Float.floatToRawIntBits(centerX - halfHeight) << 32 | Float.floatToRawIntBits(bodyTop) & 4294967295L,
                    (long) Float.floatToRawIntBits(ringHeight) << 32 | Float.floatToRawIntBits(lineHeight) & 4294967295L,
                    (long) Float.floatToRawIntBits(bannerWidth) << 32 | Float.floatToRawIntBits(bannerWidth) & 4294967295L,
                    null, 240);
            for (Number number : (List<Number>) Lists.listOf(new Float[]{-0.28f, 0.28f})) {
                float bracketOffset = number.floatValue() * ringHeight;
                DrawScopeCanvas.drawRect(receiver, -37636141284851712L,
                        (long) Float.floatToRawIntBits(centerX + bracketOffset - backHeight) << 32
                        | Float.floatToRawIntBits(bodyTop) & 4294967295L,
                        (long) Float.floatToRawIntBits(bannerWidth) << 32 | Float.floatToRawIntBits(lineHeight) & 4294967295L,
                        0f, null, 0, 120);
                float capInset = ringRadius * 0.08f;
                float capCorner = ringRadius * 0.02f;
                DrawScopeCanvas.drawRoundRect(receiver, -51238959841280L,
                        (long) Float.floatToRawIntBits(centerX + bracketOffset - capInset) << 32
                        | Float.floatToRawIntBits(bodyTop + capInset) & 4294967295L,
                        (long) Float.floatToRawIntBits(ringRadius * 0.16f) << 32
                        | Float.floatToRawIntBits(ringRadius * 0.1f) & 4294967295L,
                        (long) Float.floatToRawIntBits(capCorner) << 32 | Float.floatToRawIntBits(capCorner) & 4294967295L,
                        null, 0f, 240);
            }

            long lastColor = ((ColorValue) ListConverter.last(palettes)).value;
            float eyeRadius = ringRadius * 0.15f;
            float eyeOffset = ringHeight * 0.06f;
            float eyeY = 0.4f * ringRadius + bodyTop;
            DrawScopeCanvas.drawCircle(receiver, lastColor, eyeRadius,
                    (long) Float.floatToRawIntBits(centerX - eyeOffset) << 32 | Float.floatToRawIntBits(eyeY) & 4294967295L,
                    0f, null, 120);
            DrawScopeCanvas.drawCircle(receiver, -4294967296L, eyeRadius,
                    (long) Float.floatToRawIntBits(centerX - eyeOffset) << 32 | Float.floatToRawIntBits(eyeY) & 4294967295L,
                    0f, new ParticleParams(ringRadius * 0.025f, 0f, 0, 0, 30), 104);
            long firstColor = ((ColorValue) ListConverter.first(palettes)).value;
            float badgeOffset = 0.22f * ringRadius;
            DrawScopeCanvas.drawRoundRect(receiver, firstColor,
                    (long) Float.floatToRawIntBits(centerX + eyeOffset) << 32
                    | Float.floatToRawIntBits(bodyTop + badgeOffset) & 4294967295L,
                    (long) Float.floatToRawIntBits(ringRadius * 0.28f) << 32
                    | Float.floatToRawIntBits(0.18f * ringRadius) & 4294967295L,
                    (long) Float.floatToRawIntBits(backWidth) << 32 | Float.floatToRawIntBits(backWidth) & 4294967295L,
                    null, 0f, 240);
            long iconPivot = (long) Float.floatToRawIntBits(centerX - 0.38f * ringHeight) << 32
                    | Float.floatToRawIntBits(0.52f * ringRadius + bodyTop) & 4294967295L;
            float iconScale = ringRadius * 0.08f;
            RenderContext iconContext = receiver.getDrawContext();
            long iconSize = iconContext.getSize();
            iconContext.getCanvas().save();
            try {
                Transform iconTransform = (Transform) iconContext.transform;
                iconTransform.translate(Float.intBitsToFloat((int) (iconPivot >> 32)),
                        Float.intBitsToFloat((int) (iconPivot & 4294967295L)));
                iconTransform.rotate(12f, 0L);
                iconTransform.scale(0L, iconScale, iconScale);
                DrawScopeCanvas.drawPath(receiver, Visuals.starShape, -34746285424640L, 0f, null, 60);
            } finally {
                iconContext.getCanvas().restore();
                iconContext.setSize(iconSize);
            }

            for (Number side : (List<Number>) Lists.listOf(new Float[]{-1f, 1f})) {
                float wheelX = (halfHeight - iconScale) * side.floatValue() + centerX;
                float wheelY = centerY - backHeight;
                DrawScopeCanvas.drawCircle(receiver, -22308244819017728L, backHeight,
                        (long) Float.floatToRawIntBits(wheelX) << 32 | Float.floatToRawIntBits(wheelY) & 4294967295L,
                        0f, null, 120);
            }

            if (echoFactor > 0.05f) {
                long scoreComponentOrigin = (long) Float.floatToRawIntBits(centerX - halfHeight + backHeight) << 32
                        | Float.floatToRawIntBits(bodyTop - ringRadius * 0.02f) & 4294967295L;
                float scoreComponentHeight = ringRadius * 0.1f * Math.min(1f, echoFactor * 2f);
                DrawScopeCanvas.drawRoundRect(receiver, -54566494343790592L, scoreComponentOrigin,
                        (long) Float.floatToRawIntBits(ringHeight - bannerWidth) << 32
                        | Float.floatToRawIntBits(scoreComponentHeight) & 4294967295L,
                        (long) Float.floatToRawIntBits(backWidth) << 32 | Float.floatToRawIntBits(backWidth) & 4294967295L,
                        null, 0f, 240);
            }

            RenderContext lidContext = receiver.getDrawContext();
            long lidSize = lidContext.getSize();
            lidContext.getCanvas().save();
            try {
                ((Transform) lidContext.transform).rotate(-110f * echoFactor, frame);
                float lidTop = centerY - ringRadius;
                long lidOrigin = (long) Float.floatToRawIntBits(centerX - halfHeight) << 32
                        | Float.floatToRawIntBits(lidTop) & 4294967295L;
                float lidHeight = 0.27f * ringRadius;
                DrawScopeCanvas.drawRoundRect(receiver, -20149461112061952L, lidOrigin,
                        (long) Float.floatToRawIntBits(ringHeight) << 32 | Float.floatToRawIntBits(lidHeight) & 4294967295L,
                        (long) Float.floatToRawIntBits(bannerWidth) << 32 | Float.floatToRawIntBits(bannerWidth) & 4294967295L,
                        null, 0f, 240);
                if (echoFactor > 0.5f) {
                    DrawScopeCanvas.drawRoundRect(receiver, ((ColorValue) ListConverter.last(palettes)).value,
                            (long) Float.floatToRawIntBits(centerX - halfHeight + backHeight) << 32
                            | Float.floatToRawIntBits(0.05f * ringRadius + lidTop) & 4294967295L,
                            (long) Float.floatToRawIntBits(ringHeight - bannerWidth) << 32
                            | Float.floatToRawIntBits(0.17f * ringRadius) & 4294967295L,
                            (long) Float.floatToRawIntBits(backHeight) << 32 | Float.floatToRawIntBits(backHeight) & 4294967295L,
                            null, MathUtil.progress(echoFactor, 0.5f, 0.3f), 208);
                }
                DrawScopeCanvas.drawRoundRect(receiver, -4294967296L,
                        (long) Float.floatToRawIntBits(centerX - halfHeight) << 32 | Float.floatToRawIntBits(lidTop) & 4294967295L,
                        (long) Float.floatToRawIntBits(ringHeight) << 32 | Float.floatToRawIntBits(lidHeight) & 4294967295L,
                        (long) Float.floatToRawIntBits(bannerWidth) << 32 | Float.floatToRawIntBits(bannerWidth) & 4294967295L,
                        new ParticleParams(ringRadius * 0.02f, 0f, 0, 0, 30), 0.25f, 192);
                for (Number number : (List<Number>) Lists.listOf(new Float[]{-0.28f, 0.28f})) {
                    DrawScopeCanvas.drawRect(receiver, -37636141284851712L,
                            (long) Float.floatToRawIntBits(number.floatValue() * ringHeight + centerX - backHeight) << 32
                            | Float.floatToRawIntBits(lidTop) & 4294967295L,
                            (long) Float.floatToRawIntBits(bannerWidth) << 32 | Float.floatToRawIntBits(lidHeight) & 4294967295L,
                            0f, null, 0, 120);
                }
                DrawScopeCanvas.drawArc(receiver, -37636141284851712L, 180f, 180f, false,
                        (long) Float.floatToRawIntBits(centerX - badgeOffset) << 32
                        | Float.floatToRawIntBits(lidTop - ringRadius * 0.16f) & 4294967295L,
                        (long) Float.floatToRawIntBits(0.44f * ringRadius) << 32
                        | Float.floatToRawIntBits(0.32f * ringRadius) & 4294967295L, 0f,
                        new ParticleParams(0.07f * ringRadius, 0f, 1, 0, 26), 832);
            } finally {
                lidContext.getCanvas().restore();
                lidContext.setSize(lidSize);
            }
        } finally {
            Easing.restore(attachedTransform, attachedGraphicsLayer);
        }
    }

    public static String escapeBytes(byte[] byteString) {
        StringBuilder builder = new StringBuilder(byteString.length);
        for (int i = 0; i < byteString.length; i++) {
            byte b = byteString[i];

            switch (b) {
                case '\"': {
                    builder.append("\\\"");
                    break;
                }
                case '\'': {
                    builder.append("\\'");
                    break;
                }
                case '\\': {
                    builder.append("\\\\");
                    break;
                }
                case '\007': {
                    builder.append("\\a");
                    break;
                }
                case '\b': {
                    builder.append("\\b");
                    break;
                }
                case '\f': {
                    builder.append("\\f");
                    break;
                }
                case '\n': {
                    builder.append("\\n");
                    break;
                }
                case '\r': {
                    builder.append("\\r");
                    break;
                }
                case '\t': {
                    builder.append("\\t");
                    break;
                }
                case '\u000b': {
                    builder.append("\\v");
                    break;
                }
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                    } else {
                        // Non-printable bytes are written as three-digit octal escapes.
                        builder.append('\\');
                        builder.append((char) ((b >>> 6 & 0x3) + '0'));
                        builder.append((char) (((b >>> 3) & 0x7) + '0'));
                        builder.append((char) ((b & 0x7) + '0'));
                    }
                    break;
            }
        }

        return builder.toString();
    }

    public static final long packDouble(double x) {
        return packFloatWith((float) x, 4294967296L);
    }

    public static final long packInt(int x) {
        return packFloatWith(x, 4294967296L);
    }

    public static boolean updateParticle(Stance motion, Physics plot, Move pose, int index, int total, float t, long origin, boolean mirror, ParticleOut out) {
        float height = plot.panelHeight;
        float progress = index / Math.max(1f, total - 1f);
        switch (motion.ordinal()) {
            case 0: {
                long ringCenter = computeCenter(plot, pose, mirror);
                float lift = computeOffset(plot, mirror) * 0.75f;
                long clothAnchor = BitPacker.minus(ringCenter,
                        (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(lift) & 4294967295L);
                float trouserBlend = MathUtil.progress(t, progress * 0.6f + 1.3000001f, 0.5f);
                if (trouserBlend <= 0f) {
                    return false;
                }

                float motionCurve = MathUtil.lerp(Float.intBitsToFloat((int) (clothAnchor >> 32)),
                        Float.intBitsToFloat((int) (origin >> 32)), 0.5f);
                float clothHang = Math.min(Float.intBitsToFloat((int) (clothAnchor & 4294967295L)),
                        Float.intBitsToFloat((int) (origin & 4294967295L))) - height * 0.25f;
                long midPoint = (long) Float.floatToRawIntBits(motionCurve) << 32
                        | Float.floatToRawIntBits(clothHang) & 4294967295L;
                out.position = MathUtil.quadraticPoint(MathUtil.easeOut(trouserBlend), clothAnchor, midPoint, origin);
                out.scale = MathUtil.easeOutBack(trouserBlend, 1.70158f) * 0.7f + 0.3f;
                out.rotation = (1f - trouserBlend) * 360f * (index % 2 == 0 ? 1f : -1f);
                out.alpha = Math.min(1f, trouserBlend * 5f);
                return true;
            }
            case 1: {
                long discPoint = discCenter(plot);
                float p = MathUtil.progress(t, progress * 0.5f + 1.45f, 0.45f);
                if (p <= 0f) {
                    return false;
                }

                out.position = MathUtil.lerpPacked(discPoint, MathUtil.easeOutBack(p, 1.3f), origin);
                out.scale = MathUtil.easeOut(p) * 0.8f + 0.2f;
                out.rotation = (1f - p) * -200f;
                out.alpha = Math.min(1f, p * 4f);
                return true;
            }
            case 2: {
                long anchor = packOffsetPoint(plot);
                if (t < 2.0f) {
                    return false;
                }

                float w = MathUtil.easeOut(MathUtil.progress(t, 2.0f, 0.25f));
                double angle = MathUtil.noise(index * 31 + 7) * 6.2831855f;
                float dirX = (float) Math.cos(angle);
                float dirY = (float) Math.sin(angle);
                long scattered = BitPacker.plus(anchor,
                        BitPacker.times((MathUtil.noise(index + 3) * 0.15f + 0.15f) * height * w,
                        (long) Float.floatToRawIntBits(dirX) << 32 | Float.floatToRawIntBits(dirY) & 4294967295L));
                float dissolveOut = MathUtil.easeInOut(MathUtil.progress(t, progress * 0.25f + 2.25f, 0.45f));
                out.position = MathUtil.lerpPacked(scattered, dissolveOut, origin);
                out.scale = dissolveOut * 0.5f + 0.5f;
                out.rotation = (MathUtil.noise(index + 9) - 0.5f) * (1f - dissolveOut) * 540f;
                out.alpha = 1f;
                return true;
            }
            case 3: {
                float diff = MathUtil.easeInOut(MathUtil.progress(t, 1.35f, 1f)) * 3.1415927f - computeAngle(plot, origin);
                if (!(t <= 1.35f) && !(diff <= 0f)) {
                    float g = Ranges.clamp(diff / 0.45f, 0f, 1f);
                    out.position = origin;
                    out.scale = MathUtil.easeOutBack(g, 2.2f);
                    out.rotation = (1f - g) * 25f;
                    out.alpha = Math.min(1f, g * 3f);
                    return true;
                }
                return false;
            }
            default: {
                CoroutineGuard.unreachable();
                return false;
            }
        }
    }

    public static boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return (type == 23) || (type == 20) || (type == 22) || (type == 30) || (type == 29) || (type == 24) || (type == 21);
    }

    public static long mergeRange(long range1, BoundaryLookup measurer, RangeStyle bounds) {
        int empty = TextRangeUnpacker.EMPTY;
        long valuePart1 = measurer.rangeAt((int) (range1 >> 32), true);
        long baseVal2 = TextRangeUnpacker.isCollapsed(range1) ? valuePart1 : measurer.rangeAt((int) (range1 & 4294967295L), true);
        ResolvedTextDirection startPoint = bounds == null ? null : bounds.start;
        ResolvedTextDirection endPoint = TextRangeUnpacker.isCollapsed(range1) ? startPoint : bounds == null ? null : bounds.end;
        long mappedPart1 = valuePart1;
        if ((startPoint != null) && (!TextRangeUnpacker.isCollapsed(valuePart1))) {
            switch (startPoint.ordinal()) {
                case 0: {
                    int start = (int) (valuePart1 >> 32);
                    mappedPart1 = TextRangeUnpacker.pack(start, start);
                    break;
                }
                case 1: {
                    int end = (int) (valuePart1 & 4294967295L);
                    mappedPart1 = TextRangeUnpacker.pack(end, end);
                    break;
                }
                default:
                    CoroutineGuard.unreachable();
                    return 0L;
            }
        }
        long mappedPart2 = baseVal2;
        if ((endPoint != null) && (!TextRangeUnpacker.isCollapsed(baseVal2))) {
            switch (endPoint.ordinal()) {
                case 0: {
                    int start = (int) (baseVal2 >> 32);
                    mappedPart2 = TextRangeUnpacker.pack(start, start);
                    break;
                }
                case 1: {
                    int end = (int) (baseVal2 & 4294967295L);
                    mappedPart2 = TextRangeUnpacker.pack(end, end);
                    break;
                }
                default:
                    CoroutineGuard.unreachable();
                    return 0L;
            }
        }
        int mergedStart = Math.min(TextRangeUnpacker.min(mappedPart1), TextRangeUnpacker.min(mappedPart2));
        int mergedEnd = Math.max(TextRangeUnpacker.max(mappedPart1), TextRangeUnpacker.max(mappedPart2));
        return TextRangeUnpacker.isReversed(range1) ? TextRangeUnpacker.pack(mergedEnd, mergedStart) : TextRangeUnpacker.pack(mergedStart, mergedEnd);
    }

    public static final long packFloatWith(float value, long flag) {
        return flag | Float.floatToRawIntBits(value) & 4294967295L;
    }

    public static long discCenter(Physics params) {
        float x = params.panelWidth * 0.72f;
        float y = params.panelHeight * 0.4f;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static float computeAmplitude(Physics plot, float time) {
        float maxHeight = plot.panelHeight * 0.24f;
        if (time < 0.9f) {
            return 0f;
        }

        if (time < 1.3f) {
            float easeIn = MathUtil.easeOutBack(MathUtil.progress(time, 0.9f, 0.4f), 2f);
            return easeIn * maxHeight;
        }

        if (time < 2f) {
            return Easing.scaleOffset((float) Math.sin(time * 9f), 0.05f, 1f, maxHeight);
        }

        float fade = MathUtil.progress(time, 2f, 0.5999999f);
        float easedFade = fade * fade * fade;
        return Easing.mulAdd(easedFade, plot.panelWidth, 1.1f, maxHeight);
    }

    public static ShapeSpec selectShape(Stance motion, Physics plot, Move pose, float time, boolean mirror) {
        switch (motion.ordinal()) {
            case 0: {
                float radius = computeRadius(plot, time);
                if (radius <= 0f) {
                    return ShapeSpec.EMPTY;
                }

                if (radius >= plot.panelWidth * 1.05f) {
                    return ShapeSpec.FULL;
                }

                float centerX = Float.intBitsToFloat((int) (computeCenter(plot, pose, mirror) >> 32));
                float centerY = plot.panelHeight * 0.5f;
                return new ShapeSpec(RevealKind.Band, centerX, centerY, radius);
            }
            case 1: {
                if (time < 0.9f) {
                    return ShapeSpec.EMPTY;
                }

                if (time >= 2.6f) {
                    return ShapeSpec.FULL;
                }

                long disc = discCenter(plot);
                float ex = Float.intBitsToFloat((int) (disc >> 32));
                float ey = Float.intBitsToFloat((int) (disc & 4294967295L));
                float amp = computeAmplitude(plot, time) * 0.97f;
                return new ShapeSpec(RevealKind.Disc, ex, ey, amp);
            }
            case 2: {
                if (time >= 2f) {
                    return ShapeSpec.FULL;
                }

                return ShapeSpec.EMPTY;
            }
            case 3: {
                if (time >= 1f) {
                    return ShapeSpec.FULL;
                }

                return ShapeSpec.EMPTY;
            }
            default: {
                CoroutineGuard.unreachable();
                return null;
            }
        }
    }

    public static final long readLongProperty(long defaultValue, String key, long minValue, long maxValue) {
        int initialized = SystemProps.INITIALIZED;
        String it = null;
        try {
            it = System.getProperty(key);
        } catch (SecurityException e) {
            // Reading the property is not permitted; the default is used.
        }
        if (it == null) return defaultValue;
        Long value = StringsKt.toLongOrNull(it);
        if (value == null) throw new IllegalStateException("System property '" + key + "' has unrecognized value '" + it + '\'');
        long result = value;
        if (((minValue <= result) && (result <= maxValue) ? 1 : 0) == 0) {
            throw new IllegalStateException(("System property '" + key + "' should be in range " + minValue + ".." + maxValue + ", but is '" + result + '\'').toString());
        } else {
            return result;
        }
    }

    public static int readIntProperty(int defaultValue, String key, int flags) {
        return (int) readLongProperty((long) defaultValue, key, 1L, (flags & 8) != 0 ? 2147483647 : 2097150);
    }

    // Converts the bits as an unsigned 64-bit value.
    public static final double unsignedToDouble(long bits) {
        return (bits >>> 11) * 2048.0 + (bits & 2047L);
    }

}
