package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Russia backdrop as RussiaSceneFactory lays it out for the arena's size: the wall and towers,
 * the onion domes (each shaded from its colour to a darker one, with a cross on its crest), the
 * snow bank, and snow falling over it all.
 */
public final class RussiaScenePainter implements Function2 {
    public final PanelShape wall;
    public final DrawMetrics env;
    public final List towers;
    public final PanelShape snowBank;
    public final float height;
    public final float width;

    public RussiaScenePainter(PanelShape wall, DrawMetrics env, List towers, PanelShape snowBank, float height, float width) {
        this.wall = wall;
        this.env = env;
        this.towers = towers;
        this.snowBank = snowBank;
        this.height = height;
        this.width = width;
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    @Override
    public Object invoke(Object canvasArg, Object timeArg) {
        DrawScopeCanvas canvas = DrawScopeCanvas.of(canvasArg);
        float time = (Float) timeArg;
        ThemePresets.drawProgress(canvas, wall, env.dp(1.0f));
        for (Object item : towers) {
            TowerShape tower = (TowerShape) item;
            List colors = Lists.listOf(new ColorValue[]{new ColorValue(tower.spec.color),
                    new ColorValue(ColorUtil.blend(tower.spec.color, 0.35f, -72057594037927936L))});
            DrawScopeCanvas.drawPath(canvas, tower.path, Gradients.vertical(colors, tower.bounds.top, tower.bounds.bottom, 0), 0.9f, null, 56);
            float crestX = (tower.bounds.left + tower.bounds.right) / 2.0f;
            float crest = tower.bounds.top;
            float arm = env.dp(3.0f);
            DrawScopeCanvas.drawLine(canvas, -4294967296L, pack(crestX, crest), pack(crestX, crest - 3.0f * arm), env.dp(1.2f), 0.8f, 416);
            DrawScopeCanvas.drawLine(canvas, -4294967296L, pack(crestX - arm, crest - 2.0f * arm), pack(crestX + arm, crest - 2.0f * arm), env.dp(1.2f), 0.8f, 416);
        }
        ThemePresets.drawProgress(canvas, snowBank, env.dp(1.0f));
        for (int i = 0; i < 24; i++) {
            // Each flake falls at its own speed and sways; it wraps back to the top.
            float speed = env.dp(MathUtil.noise(i + 300) * 14.0f + 10.0f);
            float y = MathUtil.wrap(MathUtil.noise(i + 310) * height + speed * time, height);
            float x = MathUtil.noise(i + 320) * width + (float) Math.sin(time * 0.9f + i) * env.dp(6.0f);
            DrawScopeCanvas.drawCircle(canvas, -4294967296L, env.dp(MathUtil.noise(i + 330) * 1.5f + 1.0f), pack(x, y), 0.7f, null, 112);
        }
        return Unit.INSTANCE;
    }
}
