/*
 * Builds the layered shapes of a scene and hands them to a ShimmerDrawer for drawing, sizing
 * everything from the environment's width, height and dp scale. As a function reference it is
 * invoked with a DrawMetrics. It makes two wave-shaped ridge panels, a water panel, and the hull
 * and sail paths of a boat placed around one anchor point. All of these, with a packed point and
 * the raw sizes, go into the drawer's constructor.
 */
package unnamed;

import androidx.compose.ui.graphics.Path.Direction;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class VietnamScenePainter extends FunctionReferenceImpl implements Function1 {
    public static final VietnamScenePainter VIETNAM_SCENE = new VietnamScenePainter(1, ThemePresets.class, "vietnamScene", "vietnamScene(Lcam/su/kernel/ui/screen/home/arena/SceneEnv;)Lkotlin/jvm/functions/Function2;", 1);

    @Override
    public final Object invoke(Object p1) {
        DrawMetrics env = (DrawMetrics) p1;
        List scenes = ThemePresets.presets;
        float width = env.width();
        float height = env.height();
        // x and y of the point packed into one long
        long packedX = Float.floatToRawIntBits(width * 0.86F);
        // The x bits fill the high 32 bits. The y bits are masked to an unsigned 32-bit value
        // first, so a negative int's sign extension cannot overwrite x.
        long packedPoint = Float.floatToRawIntBits(0.24F * height) & 0xffffffffL | packedX << 32;
        PanelShape farRidge = new PanelShape(ThemePresets.createWavePath(width, height, height * 0.74F, height * 0.36F, 8, 3), height * 0.4F, height * 0.8F, 0.16F, 0.04F);
        float waterTop = height * 0.9F;
        PanelShape nearRidge = new PanelShape(ThemePresets.createWavePath(width, height, height * 0.86F, height * 0.26F, 6, 11), height * 0.55F, waterTop, 0.24F, 0.08F, 0.3F);
        PathBuilder water = PathFactory.create();
        if (Float.isNaN(0.0F) || Float.isNaN(waterTop) || Float.isNaN(width) || Float.isNaN(height)) {
            PathFactory.invalidArgument("Invalid rectangle, make sure no value is NaN");
        }
        // The builder's RectF is created on first use and then reused, and set() overwrites any
        // bounds left from before.
        RectF rect = water.rect;
        if (rect == null) {
            rect = new RectF();
            water.rect = rect;
        }
        // The water spans the full width from 90% of the height down to the bottom. For example,
        // height 1000 gives a band from 900 to 1000.
        rect.set(0.0F, waterTop, width, height);
        Path waterPath = water.path;
        RectF waterRect = water.rect;
        waterPath.addRect(waterRect, PathFactory.toDirection(Direction.CounterClockwise));
        PanelShape waterLayer = new PanelShape(water, waterTop, height, 0.18F, 0.06F, 0.35F);
        float boatX = width * 0.3F;
        float boatY = height * 0.885F;
        // Every boat size is a multiple of this 13 dp unit, so the boat keeps its dp size while
        // its position follows the canvas size.
        float unit = env.dp(13.0F);
        PathBuilder hull = PathFactory.create();
        float hullHalfWidth = 1.6F * unit;
        float hullDepth = 0.35F * unit;
        // The hull starts 1.6 units left of the anchor and 0.35 units up. The first curve dips
        // below the anchor and rises to the bow 1.7 units right, and the deck edge then curves
        // back.
        hull.moveTo(boatX - hullHalfWidth, boatY - hullDepth);
        float bowY = boatY - 0.45F * unit;
        hull.quadraticTo(boatX, hullDepth + boatY, 1.7F * unit + boatX, bowY);
        float sternOffset = 1.2F * unit;
        float deckY = boatY - 0.05F * unit;
        hull.lineTo(boatX + sternOffset, deckY);
        hull.quadraticTo(boatX, 0.15F * unit + boatY, boatX - sternOffset, deckY);
        hull.close();
        PathBuilder sail = PathFactory.create();
        float mastX = boatX - 0.1F * unit;
        // The mast stands 0.1 unit left of the anchor and rises from 0.3 to 2.3 units above it.
        // The sail then bows out and ends at the hull's bow point.
        sail.moveTo(mastX, boatY - unit * 0.3F);
        sail.lineTo(mastX, boatY - 2.3F * unit);
        sail.quadraticTo(1.3F * unit + boatX, boatY - hullHalfWidth, 1.1F * unit + boatX, bowY);
        sail.close();
        return new ShimmerDrawer(packedPoint, height, farRidge, env, nearRidge, waterLayer, width, sail, boatY, unit, boatX, hull);
    }

    public VietnamScenePainter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
