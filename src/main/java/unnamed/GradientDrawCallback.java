package unnamed;

import kotlin.jvm.functions.Function0;

/** Providers read at draw time. Kind 0: the rim gradient of the flat droplet (Droplets.applyShape). */
public final class GradientDrawCallback implements Function0 {
    public final GradientStyle gradient;
    public final byte kind;

    public GradientDrawCallback(GradientStyle gradient, byte kind) {
        this.gradient = gradient;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.gradient;
    }
}
