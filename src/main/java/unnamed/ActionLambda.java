/*
 * A single Function1 whose behavior is chosen by the kind byte that each constructor fixes: kind 0
 * animates a graphics layer, kind 1 adds a keyed item to a lazy list, and kind 2 builds a cached
 * draw-behind block. The fields first, second, flag and offset are reused with a different meaning
 * for each kind, so invoke casts them, and the receiver, to the types its branch expects.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function1 {
    public final byte kind;
    public final float offset;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public ActionLambda(float offset, Function0 fraction, boolean trimEnds, Function0 color) {
        this.kind = (byte) 2;
        this.offset = offset;
        this.first = fraction;
        this.flag = trimEnds;
        this.second = color;
    }

    /**
     * Each getClass call on the receiver only forces a NullPointerException when the receiver is
     * null; kinds 0 and 1 return Unit, while kind 2 returns whatever onDrawBehind produces.
     */
    @Override
    public final Object invoke(Object receiver) {
        byte selectedKind = this.kind;
        boolean hasSize = true;
        Unit unit = Unit.INSTANCE;
        boolean flagValue = this.flag;
        Object secondValue = this.second;
        Object firstValue = this.first;
        float offsetValue = this.offset;
        switch (selectedKind) {
            case 0:
                Animatable slide = (Animatable) firstValue;
                MotionSpec motion = (MotionSpec) secondValue;
                GraphicsLayerScope layerScope = (GraphicsLayerScope) receiver;
                layerScope.getClass();
                if (flagValue) {
                    // Scale shrinks as the animation advances: a slide value of 0.5 gives 1 - 0.1
                    // = 0.9 on both axes.
                    float value = 1.0f - (((Number) slide.getValue()).floatValue() * 0.2f);
                    layerScope.setScaleX(value);
                    layerScope.setScaleY(value);
                } else {
                    if (motion.getSize() <= 0) {
                        hasSize = false;
                    }
                    // With a positive size the slide value is multiplied by size plus offset, e.g.
                    // 0.5 × (100 + 8) = 54; a size of zero or less falls back to 500, giving 250
                    // for the same slide value.
                    layerScope.setTranslationX(((Number) slide.getValue()).floatValue() * (hasSize ? motion.getSize() + offsetValue : 500.0f));
                }
                return unit;
            case 1:
                ContentSource data = (ContentSource) firstValue;
                ContentConfig content = (ContentConfig) secondValue;
                LazyListScope listScope = (LazyListScope) receiver;
                listScope.getClass();
                ListItemContent contentLambda = new ListItemContent(data, content, flagValue, offsetValue);
                ComposeScope.addItem(listScope, null, new KeyedComposable(-625545333, true, contentLambda), 3);
                return unit;
            default:
                Function0 fraction = (Function0) firstValue;
                Function0 color = (Function0) secondValue;
                CacheDrawScope drawScope = (CacheDrawScope) receiver;
                drawScope.getClass();

                CacheDrawScope cacheScope = drawScope;
                // offset is scaled by the scope density, so at density 2 an offset of 3 becomes a
                // stroke of 6.
                float strokeWidth = offsetValue * cacheScope.getDensity();
                PathBuilder path = PathFactory.create();
                ParticleModifier particleRenderBlock = new ParticleModifier(fraction, strokeWidth, path, this.flag, color);
                return cacheScope.onDrawBehind(new Closure(particleRenderBlock, (byte) 1));
        }
    }

    public ActionLambda(ContentSource data, ContentConfig content, boolean showToolbar, float maxWidth) {
        this.kind = (byte) 1;
        this.first = data;
        this.second = content;
        this.flag = showToolbar;
        this.offset = maxWidth;
    }

    public ActionLambda(boolean flat, Animatable slide, MotionSpec motion, float size) {
        this.kind = (byte) 0;
        this.flag = flat;
        this.first = slide;
        this.second = motion;
        this.offset = size;
    }
}
