package unnamed;

public final class ConfigurableInvoker implements l51 {
	public final byte kind;
	public final UpdateRequest context;
	public final w41 host;
	public final h51 callback;

	public ConfigurableInvoker(UpdateRequest request, w41 action, h51 handler, int value, byte kind) {
		this.kind = kind;
		this.context=  request;
		this.host = action;
		this.callback = handler;
	}

	@Override
	public final Object invoke(Object param, Object state) {
		byte  kind = this.kind;
		zd4 result = zd4.a;
		h51 callback = this.callback;
		w41 dispatcher = this.host;
		UpdateRequest antipattern = this.context;
		e80 continuation = (e80) param;
		// Both kinds make the same call, forwarding request, action and handler with the
		// continuation and fi0.C(1).
		switch (kind) {
			case 0: {
				fi0.d(antipattern, dispatcher, callback, continuation, fi0.C(1));

				return result;
			}
			default: {
				fi0.d(antipattern, dispatcher, callback, continuation, fi0.C(1));
				return result;
			}
		}
	}
}
