package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * One class for three behaviours; kind is set by the chosen constructor and picks the branch. The
 * shared fields mean different things per kind.
 */
public final class ActionLambda implements Function1 {
    public final byte kind;
    public final float offset;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public ActionLambda(float offset, Function0 block, boolean trimEnds, Function0 color) {
        this.kind = (byte) 2;
        this.offset = offset;
        this.first = block;
        this.flag = trimEnds;
        this.second = color;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        boolean trimEnds = this.flag;
        Object object2 = this.second;
        Object object = this.first;
        float scale = this.offset;
        switch (b) {
            case 0:
                Animatable animatable2 = (Animatable) object;
                MotionSpec step = (MotionSpec) object2;
                GraphicsLayerScope scale2 = (GraphicsLayerScope) obj;
                scale2.getClass();
                if (trimEnds) {
                    // Assuming the animated value runs 0 to 1, scale falls from 1 to 0.8; 0.5
                    // gives 0.9.
                    float value = 1.0f - (((Number) animatable2.getValue()).floatValue() * 0.2f);
                    scale2.setScaleX(value);
                    scale2.setScaleY(value);
                } else {
                    // A non-positive size falls back to a fixed 500 distance.
                    if (step.getSize() <= 0) {
                        z = false;
                    }
                    // Example: size 100, offset 8, value 0.5 gives a translation of 54.
                    scale2.setTranslationX(((Number) animatable2.getValue()).floatValue() * (z ? step.getSize() + scale : 500.0f));
                }
                return unit;
            case 1:
                ContentSource data = (ContentSource) object;
                ContentConfig content = (ContentConfig) object2;
                LazyListScope screen = (LazyListScope) obj;
                screen.getClass();
                ListItemContent contentLambda = new ListItemContent(data, content, trimEnds, scale);
                ComposeScope.addItem(screen, null, new KeyedComposable(-625545333, true, contentLambda), 3);
                return unit;
            default:
                Function0 image = (Function0) object;
                Function0 color2 = (Function0) object2;
                CacheDrawScope drawBlock = (CacheDrawScope) obj;
                drawBlock.getClass();

                CacheDrawScope density = drawBlock;
                // The stored offset is multiplied by the target's density to get a pixel width.
                float alpha = scale * density.getDensity();
                PathBuilder particle = PathFactory.create();
                ParticleModifier particleRenderBlock = new ParticleModifier(image, alpha, particle, this.flag, color2);
                return density.onDrawBehind(new Closure(particleRenderBlock, (byte) 1));
        }
    }

    public ActionLambda(ContentSource data, ContentConfig content, boolean showToolbar, float maxWidth) {
        this.kind = (byte) 1;
        this.first = data;
        this.second = content;
        this.flag = showToolbar;
        this.offset = maxWidth;
    }

    public ActionLambda(boolean flat, Animatable toggleBtn, MotionSpec linePath, float size) {
        this.kind = (byte) 0;
        this.flag = flat;
        this.first = toggleBtn;
        this.second = linePath;
        this.offset = size;
    }
}
