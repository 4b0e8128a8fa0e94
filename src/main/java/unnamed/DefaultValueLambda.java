package unnamed;

import kotlin.jvm.functions.Function0;

/** Default values of composition locals; one kind per local. Kind 9: DropletEffects.defaultStyle (false). */
public final class DefaultValueLambda implements Function0 {
    public final byte kind;

    public DefaultValueLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Outside a DropletContainer a surface draws its own droplet background.
        return Boolean.FALSE;
    }
}
