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
    public static void drawAura(Canvas3 canvas, long color, long center, float radius, float time, float pulse) {
        float alpha = 0.45f + 0.2f * pulse;
        Visuals.drawPulse(radius * 1.6f, alpha, center, color, canvas);
        Visuals.drawOrbit(canvas, center, radius, time, color, alpha);
    }

    /** Theme index's mark, a turning star in its accent colour, size wide. */
    public static void drawEmblem(Canvas3 canvas, int index, long center, float size, float time) {
        PathBuilder star = PathFactory.create();
        Visuals.addStar(star, center, size * 0.35f, time * 90.0f);
        Canvas3.drawPath(canvas, star, colorOf(index), 0.85f, null, 56);
    }
}
