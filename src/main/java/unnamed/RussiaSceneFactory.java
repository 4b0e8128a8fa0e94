/*
 * A one-argument function reference that builds a scene from a DrawMetrics size and returns a
 * RussiaScenePainter for it. A single PathBuilder gathers a base rectangle plus one column
 * rectangle per DomeSpec. Each dome also gets its own closed curved path and a bounds box, and
 * these are wrapped in TowerShape entries. The shared builder and a wave path become two
 * PanelShape bands, which are passed to the painter with the tower list and the size.
 */
package unnamed;

import androidx.compose.ui.graphics.Path.Direction;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.collections.CollectionsKt;

public final class RussiaSceneFactory
        extends FunctionReferenceImpl
        implements Function1 {

    /**
     * Shared instance; the constructor arguments are the FunctionReferenceImpl metadata: arity 1,
     * owner class, name, signature and flags.
     */
    public static final RussiaSceneFactory sceneFactory = new RussiaSceneFactory(1, ThemePresets.class, "russiaScene", "russiaScene(Lcam/su/kernel/ui/screen/home/arena/SceneEnv;)Lkotlin/jvm/functions/Function2;", 1);

    public RussiaSceneFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Builds the scene for the environment's size: a base rectangle, a tower with a dome
     * for each entry, and two panel shapes.
     */
    @Override
    public Object invoke(Object env) {
        DrawMetrics e = (DrawMetrics) env;
        e.getClass();
        List presets = ThemePresets.presets;

        float w = e.width();
        float h = e.height();

        // Every coordinate is a fraction of the width or height. With w = 1000 and h = 2000, the
        // base rectangle spans x 540..900 and y 1320..2000.
        float flag = w * 0.54f;

        float top = h * 0.66f;
        float bottom = h * 0.9f;
        Iterable<DomeSpec> iterable = CollectionsKt.listOf(new DomeSpec[]{
                new DomeSpec(-60062407510196224L, 0.58f, 0.38f, 0.065f),
                new DomeSpec(-3199162225000448L, 0.86f, 0.40f, 0.065f),
                new DomeSpec(-49672641103003648L, 0.65f, 0.28f, 0.075f),
                new DomeSpec(-48125108551680L, 0.79f, 0.27f, 0.075f),
                new DomeSpec(-163367671037952L, 0.72f, 0.12f, 0.09f)
        });
        PathBuilder builder = PathFactory.create();
        Path path = builder.path;
        float left = 0.90f * w;
        // A NaN in any edge is reported through PathFactory.fail before the rectangle is set.
        if (Float.isNaN(flag) || Float.isNaN(top) || Float.isNaN(left) || Float.isNaN(h)) {
            PathFactory.fail("Invalid rectangle, make sure no value is NaN");
        }
        // The builder's RectF is created once and then reused for every rectangle added below.
        RectF rect = builder.rect;
        if (rect == null) {
            rect = new RectF();
            builder.rect = rect;
        }
        rect.set(flag, top, left, h);
        RectF rectF = builder.rect;
        rectF.getClass();
        path.addRect(rectF, PathFactory.toPlatform(Direction.CounterClockwise));

        ArrayList towers = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (DomeSpec dome : iterable) {
            float x = dome.x * w;
            float size = dome.size * w;
            // The column runs from the dome's base down to top (0.66h). For the first dome with w
            // = 1000 and h = 2000: x = 580, size = 65, baseY = 760 + 81.25 = 841.25, giving a
            // rectangle 560.5..599.5 by 841.25..1320.
            float baseY = dome.y * h + (1.25f * size);
            float halfWidth = 0.30f * size;
            float domeLeft = x - halfWidth;
            float domeRight = x + halfWidth;
            if (Float.isNaN(domeLeft) || Float.isNaN(baseY) || Float.isNaN(domeRight) || Float.isNaN(top)) {
                PathFactory.fail("Invalid rectangle, make sure no value is NaN");
            }
            RectF rectF2 = builder.rect;
            if (rectF2 == null) {
                rectF2 = new RectF();
                builder.rect = rectF2;
            }
            rectF2.set(domeLeft, baseY, domeRight, top);
            RectF rectF3 = builder.rect;
            rectF3.getClass();
            // Columns go into the same path as the base rectangle, so the builder accumulates
            // every rectangle.
            path.addRect(rectF3, PathFactory.toPlatform(Direction.CounterClockwise));

            PathBuilder domePath = PathFactory.create();

            float snowHeight = 1.25f * size;
            float crestTop = baseY - snowHeight;
            float crestApex = x;
            float crestRight = x + (0.78f * size);
            float crestLeft = x - (0.78f * size);
            float crestFlat = 0.05f * size;
            float shoulderTop = baseY - (0.45f * snowHeight);
            float peakTop = baseY - (0.72f * snowHeight);
            // The dome starts 0.35·size left of center at its base, climbs by two cubics to the
            // apex at baseY − 1.25·size (that is, dome.y·h), and comes down to 0.35·size right.
            domePath.moveTo(x - (0.35f * size), baseY);
            domePath.cubicTo(crestLeft, shoulderTop, crestApex - crestFlat, peakTop, crestApex, crestTop);
            domePath.cubicTo(crestApex + crestFlat, peakTop, crestRight, shoulderTop, x + (0.35f * size), baseY);
            domePath.close();

            float half = 0.60f * size;
            // The bounds are 0.6·size on each side of the apex, from the apex down to the base.
            towers.add(new TowerShape(domePath, dome, new BoundsRect(crestApex - half, crestTop, crestApex + half, baseY)));
        }

        // The first panel wraps the shared builder, so it carries the base rectangle and all the
        // columns.
        PanelShape panelShape = new PanelShape(builder, h * 0.30f, h, 0.3f, 0.12f, 0.4f);
        PathBuilder wavePath = ThemePresets.createWavePath(w, h, bottom, h * 0.06f, 7, 51);

        // The second panel's top starts 0.06h above bottom (0.9h), matching the wave height passed
        // to createWavePath.
        PanelShape shape2 = new PanelShape(wavePath, bottom - (h * 0.06f), h, 0.55f, 0.30f, 0.6f);
        return new RussiaScenePainter(panelShape, e, towers, shape2, h, w);
    }
}
