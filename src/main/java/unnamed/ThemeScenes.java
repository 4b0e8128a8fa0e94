package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The backdrop painters of the themes whose scene has no builder of its own (ThemePresets): each
 * takes the arena (DrawMetrics) and returns the Function2 of canvas and time that draws the scene.
 * Korea lays out the taegeuk sun, two ridges and a pavilion for SpinnerDrawer, Morse a radar with
 * its blips and the cat kingdom a cat sun with paw prints for LoadingSpinnerPainter; the United
 * Kingdom, France and Binary show one solid shape in the theme's first accent colour.
 */
public final class ThemeScenes implements Function1 {
    public static final ThemeScenes KOREA = new ThemeScenes((byte) 0);
    public static final ThemeScenes MORSE = new ThemeScenes((byte) 1);
    public static final ThemeScenes CAT = new ThemeScenes((byte) 2);
    public static final ThemeScenes BRITAIN = new ThemeScenes((byte) 3);
    public static final ThemeScenes PARIS = new ThemeScenes((byte) 4);
    public static final ThemeScenes BINARY = new ThemeScenes((byte) 5);

    public final byte kind;

    private ThemeScenes(byte kind) {
        this.kind = kind;
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    @Override
    public Object invoke(Object arena) {
        DrawMetrics env = (DrawMetrics) arena;
        float w = env.width();
        float h = env.height();
        switch (kind) {
            case 0: {
                PanelShape far = new PanelShape(ThemePresets.createWavePath(w, h, h * 0.72f, h * 0.3f, 6, 21), h * 0.42f, h, 0.16f, 0.04f);
                PanelShape near = new PanelShape(ThemePresets.createWavePath(w, h, h * 0.88f, h * 0.18f, 5, 33), h * 0.7f, h, 0.22f, 0.08f, 0.3f);
                // A pavilion roof with upturned eaves over the lanterns.
                float baseX = w * 0.72f, baseY = h * 0.8f, half = h * 0.2f;
                PathBuilder roof = PathFactory.create();
                roof.moveTo(baseX - half, baseY - h * 0.02f);
                roof.quadraticTo(baseX - half * 0.5f, baseY, baseX - half * 0.35f, baseY - h * 0.1f);
                roof.lineTo(baseX + half * 0.35f, baseY - h * 0.1f);
                roof.quadraticTo(baseX + half * 0.5f, baseY, baseX + half, baseY - h * 0.02f);
                roof.close();
                PanelShape pavilion = new PanelShape(roof, baseY - h * 0.1f, baseY, 0.5f, 0.3f, 0.5f);
                return new SpinnerDrawer(env, h, pack(w * 0.22f, h * 0.3f), h * 0.09f, far, near, baseX, baseY, pavilion);
            }
            case 1: {
                long center = pack(w * 0.5f, h * 0.96f);
                float radius = h * 0.9f;
                ArrayList blips = new ArrayList();
                for (int i = 0; i < 5; i++) {
                    float angle = (float) Math.PI * (1.1f + 0.8f * MathUtil.noise(i + 40));
                    float distance = radius * (0.25f + 0.6f * MathUtil.noise(i + 50));
                    blips.add(new Pair(angle, new BitPacker(BitPacker.plus(center, pack((float) Math.cos(angle) * distance, (float) Math.sin(angle) * distance)))));
                }
                return new LoadingSpinnerPainter(radius, center, env.density, w, blips, h);
            }
            case 2: {
                ArrayList paws = new ArrayList();
                for (int i = 0; i < 8; i++) {
                    // A trail of prints from the lower left, alternating left and right paw.
                    float x = w * (0.08f + i * 0.085f);
                    float y = h * (0.9f - i * 0.06f) + (i % 2 == 0 ? 1 : -1) * h * 0.03f;
                    paws.add(new Triple(new BitPacker(pack(x, y)), 40.0f, 0.5f + i * 0.06f));
                }
                return new LoadingSpinnerPainter(pack(w * 0.86f, h * 0.24f), h * 0.09f, env.density, paws, w, h);
            }
            default:
                return new Function2() {
                    @Override
                    public Object invoke(Object canvas, Object time) {
                        drawPlain(DrawScopeCanvas.of(canvas), w, h);
                        return Unit.INSTANCE;
                    }
                };
        }
    }

    /** The one shape of a theme without a scene: Big Ben's tower, the Eiffel tower, a screen. */
    private void drawPlain(DrawScopeCanvas canvas, float w, float h) {
        ThemePreset preset = (ThemePreset) ThemePresets.presets.get(kind == 3 ? 1 : kind == 4 ? 5 : 6);
        long color = ColorValue.unbox(((List) preset.accents).get(0));
        PathBuilder shape = PathFactory.create();
        float x = w * 0.8f;
        if (kind == 3) {
            shape.moveTo(x - h * 0.06f, h);
            shape.lineTo(x - h * 0.06f, h * 0.38f);
            shape.lineTo(x, h * 0.26f);
            shape.lineTo(x + h * 0.06f, h * 0.38f);
            shape.lineTo(x + h * 0.06f, h);
        } else if (kind == 4) {
            shape.moveTo(x - h * 0.2f, h);
            shape.quadraticTo(x - h * 0.03f, h * 0.6f, x, h * 0.2f);
            shape.quadraticTo(x + h * 0.03f, h * 0.6f, x + h * 0.2f, h);
        } else {
            shape.moveTo(x - h * 0.18f, h * 0.42f);
            shape.lineTo(x + h * 0.18f, h * 0.42f);
            shape.lineTo(x + h * 0.18f, h * 0.7f);
            shape.lineTo(x - h * 0.18f, h * 0.7f);
        }
        shape.close();
        DrawScopeCanvas.drawPath(canvas, shape, color, 0.55f, null, 56);
    }
}
