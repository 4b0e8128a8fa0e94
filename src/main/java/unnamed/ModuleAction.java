package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on a repository module's card (merged; kinds 0 and 1, one for each card of AuthorItemContent): both open
 * the module's releases.
 */
public final class ModuleAction implements Function0 {
    public final byte kind;
    public final NavigationController navigator;
    public final ModuleInfo module;

    public ModuleAction(NavigationController navigator, ModuleInfo module, byte kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        this.navigator.navigate(new ModuleRepoDetailScreen(new ModuleRepoDetail(this.module)));
        return Unit.INSTANCE;
    }
}
