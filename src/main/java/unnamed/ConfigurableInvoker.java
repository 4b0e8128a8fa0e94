/*
 * Adapts ModuleListContent.ModuleRow to a Function2. The first argument is cast to Composer and
 * the second is ignored. The stored request, action and handler are forwarded each time, with
 * changed flags from updateChangedFlags(1), whatever the kind.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ConfigurableInvoker implements Function2 {
	public final byte kind;
	public final UpdateRequest context;
	public final Function0 host;
	public final Function1 callback;

	public ConfigurableInvoker(UpdateRequest request, Function0 action, Function1 handler, int value, byte kind) {
		this.kind = kind;
		this.context=  request;
		this.host = action;
		this.callback = handler;
	}

	@Override
	public final Object invoke(Object param, Object state) {
		byte  kind = this.kind;
		Unit result = Unit.INSTANCE;
		Function1 callback = this.callback;
		Function0 dispatcher = this.host;
		UpdateRequest antipattern = this.context;
		// A non-Composer first argument fails this cast with ClassCastException.
		Composer continuation = (Composer) param;
		// Both kinds make the same call, forwarding request, action and handler with the
		// continuation and updateChangedFlags(1).
		switch (kind) {
			case 0: {
				ModuleListContent.ModuleRow(antipattern, dispatcher, callback, continuation, RecomposeScopeImplKt.updateChangedFlags(1));

				return result;
			}
			default: {
				ModuleListContent.ModuleRow(antipattern, dispatcher, callback, continuation, RecomposeScopeImplKt.updateChangedFlags(1));
				return result;
			}
		}
	}
}
