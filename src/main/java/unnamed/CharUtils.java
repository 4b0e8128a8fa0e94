package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.rounded.ArrowBackKt;
import androidx.compose.material.icons.rounded.SettingsKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

/** Shared helpers: the icons of the settings and page-header droplet buttons, and the arena's theme marks. */
public final class CharUtils {
    // The page header's droplet navigation button: back.
    public static final KeyedComposable itemContent = new KeyedComposable(-1468520161, false, new DropletIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Rounded.INSTANCE), null));
    public static final KeyedComposable settingsContent = new KeyedComposable(1143063436, false, new DropletIcon(SettingsKt.getSettings(Icons.Rounded.INSTANCE), null));

    // Float.VectorConverter, the converter of a Float animation (AnimatedFloatState).
    public static final TwoWayConverter floatConverter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);

    private CharUtils() {
    }

    /** Theme index's first accent colour. */
    public static long colorOf(int index) {
        ThemePreset preset = (ThemePreset) ThemePresets.presets.get(Math.floorMod(index, ThemePresets.presets.size()));
        return ColorValue.unbox(preset.accents.get(0));
    }

    /** A glow of color with light beams turning about center, pulsing with pulse (-1..1). */
    public static void drawAura(DrawScopeCanvas canvas, long color, long center, float radius, float time, float pulse) {
        float alpha = 0.45f + 0.2f * pulse;
        Visuals.drawPulse(radius * 1.6f, alpha, center, color, canvas);
        Visuals.drawOrbit(canvas, center, radius, time, color, alpha);
    }

    /** A soft dark ellipse of width size at center (a shadow on the floor), turned by rotation degrees. */
    public static void drawShadow(DrawScopeCanvas canvas, long center, float size, float rotation) {
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        turned(canvas, center, rotation, () -> DrawScopeCanvas.drawOval(canvas, ColorValue.withAlpha(0.25f, -72057594037927936L),
                pack(cx - size / 2.0f, cy - size * 0.15f), pack(size, size * 0.3f), 0.0f, null, 120));
    }

    /** A snowball of radius radius at center, shaded from the light, turned by rotation degrees (its dimple shows the spin). */
    public static void drawBall(DrawScopeCanvas canvas, long center, float radius, float rotation) {
        if (radius <= 0.0f) return;
        java.util.List shade = Lists.listOf(new ColorValue[]{new ColorValue(-4294967296L), new ColorValue(ColorUtil.fromArgb(0xFFC9D6E3L))});
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        long light = pack(cx - radius * 0.3f, cy - radius * 0.35f);
        DrawScopeCanvas.drawCircleBrush(canvas, new RadialGradientBrush(shade, null, light, radius * 1.4f), radius, center, 0.0f, null, 120);
        double turn = Math.toRadians(rotation);
        long dimple = pack(cx + (float) Math.cos(turn) * radius * 0.55f, cy + (float) Math.sin(turn) * radius * 0.55f);
        DrawScopeCanvas.drawCircle(canvas, ColorUtil.fromArgb(0xFFB0BFCEL), radius * 0.12f, dimple, 0.0f, null, 120);
    }

    /** A fur hat of width size on a head at center, turned by rotation degrees. */
    public static void drawAccessory(DrawScopeCanvas canvas, long center, float size, float rotation) {
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        turned(canvas, center, rotation, () -> {
            DrawScopeCanvas.drawRect(canvas, ColorUtil.fromArgb(0xFF8D6E63L), pack(cx - size * 0.4f, cy - size * 0.5f), pack(size * 0.8f, size * 0.45f), 0.0f, null, 0, 120);
            DrawScopeCanvas.drawOval(canvas, ColorUtil.fromArgb(0xFFA1887FL), pack(cx - size * 0.5f, cy - size * 0.12f), pack(size, size * 0.25f), 0.0f, null, 120);
        });
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /** Runs draw with the canvas turned by rotation degrees about center. */
    private static void turned(DrawScopeCanvas canvas, long center, float rotation, Runnable draw) {
        RenderContext context = canvas.getDrawContext();
        long saved = context.getSize();
        context.getCanvas().save();
        try {
            context.transform.rotate(rotation, center);
            draw.run();
        } finally {
            Easing.restore(context, saved);
        }
    }

    /** A small white dot of radius size at center. */
    public static void drawDot(DrawScopeCanvas canvas, long center, float size) {
        DrawScopeCanvas.drawCircle(canvas, -4294967296L, Math.max(0.0f, size), center, 0.9f, null, 112);
    }

    /** A fish of length size at center heading rotation degrees: an oval body and a tail. */
    public static void drawProjectile(DrawScopeCanvas canvas, long center, float size, float heading) {
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        long body = ColorUtil.fromArgb(0xFF4FC3F7L);
        turned(canvas, center, heading, () -> {
            DrawScopeCanvas.drawOval(canvas, body, pack(cx - size * 0.5f, cy - size * 0.22f), pack(size * 0.8f, size * 0.44f), 0.0f, null, 120);
            PathBuilder tail = PathFactory.create();
            tail.moveTo(cx + size * 0.25f, cy);
            tail.lineTo(cx + size * 0.55f, cy - size * 0.22f);
            tail.lineTo(cx + size * 0.55f, cy + size * 0.22f);
            tail.close();
            DrawScopeCanvas.drawPath(canvas, tail, body, 0.0f, null, 60);
            DrawScopeCanvas.drawCircle(canvas, -72057594037927936L, size * 0.05f, pack(cx - size * 0.32f, cy - size * 0.05f), 0.0f, null, 120);
        });
    }

    /** A pinwheel of radius size at center turned by rotation degrees: four coloured vanes. */
    public static void drawSpinning(DrawScopeCanvas canvas, long center, float size, float rotation) {
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        long[] colors = {ColorUtil.fromArgb(0xFFEF5350L), ColorUtil.fromArgb(0xFF42A5F5L), ColorUtil.fromArgb(0xFFFFCA28L), ColorUtil.fromArgb(0xFF66BB6AL)};
        turned(canvas, center, rotation, () -> {
            for (int k = 0; k < 4; k++) {
                double a = k * Math.PI / 2.0;
                PathBuilder vane = PathFactory.create();
                vane.moveTo(cx, cy);
                vane.lineTo(cx + (float) Math.cos(a) * size, cy + (float) Math.sin(a) * size);
                vane.lineTo(cx + (float) Math.cos(a + 0.6) * size * 0.7f, cy + (float) Math.sin(a + 0.6) * size * 0.7f);
                vane.close();
                DrawScopeCanvas.drawPath(canvas, vane, colors[k], 0.0f, null, 60);
            }
            DrawScopeCanvas.drawCircle(canvas, -4294967296L, size * 0.12f, center, 0.0f, null, 120);
        });
    }

    /** A teacup of width size at center tipped by rotation degrees. */
    public static void drawTilted(DrawScopeCanvas canvas, long center, float size, float rotation) {
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        turned(canvas, center, rotation, () -> {
            DrawScopeCanvas.drawRoundRect(canvas, -4294967296L, pack(cx - size * 0.4f, cy - size * 0.3f), pack(size * 0.8f, size * 0.6f),
                    pack(size * 0.15f, size * 0.15f), null, 0.0f, 240);
            DrawScopeCanvas.drawCircle(canvas, -4294967296L, size * 0.15f, pack(cx + size * 0.45f, cy), 0.0f,
                    new ParticleParams(size * 0.06f, 0.0f, 0, 0, 30), 104);
            DrawScopeCanvas.drawRect(canvas, ColorUtil.fromArgb(0xFF8D6E63L), pack(cx - size * 0.32f, cy - size * 0.24f), pack(size * 0.64f, size * 0.1f), 0.0f, null, 0, 120);
        });
    }

    /** A perch of width by height at its top centre, bending by bend (0..1) and swaying with clock. */
    public static void drawProp(DrawScopeCanvas canvas, long top, float width, float height, float bend, float clock) {
        float cx = Float.intBitsToFloat((int) (top >> 32));
        float cy = Float.intBitsToFloat((int) (top & 0xFFFFFFFFL));
        float sag = height * (0.1f + 0.25f * bend) + (float) Math.sin(clock * 3.0f) * height * 0.03f;
        PathBuilder branch = PathFactory.create();
        branch.moveTo(cx - width / 2.0f, cy);
        branch.quadraticTo(cx, cy + sag, cx + width / 2.0f, cy);
        DrawScopeCanvas.drawPath(canvas, branch, ColorUtil.fromArgb(0xFF6D4C41L), 0.0f, new ParticleParams(height * 0.18f, 0.0f, 1, 1, 18), 52);
    }

    /** Theme index's mark, a turning star in its accent colour, size wide. */
    public static void drawEmblem(DrawScopeCanvas canvas, int index, long center, float size, float time) {
        PathBuilder star = PathFactory.create();
        Visuals.addStar(star, center, size * 0.35f, time * 90.0f);
        DrawScopeCanvas.drawPath(canvas, star, colorOf(index), 0.85f, null, 56);
    }
}
