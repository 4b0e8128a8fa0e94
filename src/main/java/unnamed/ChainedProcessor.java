package unnamed;

import androidx.compose.foundation.layout.InsetsConsumingModifierNode;
import androidx.compose.foundation.layout.WindowInsets;
import kotlin.jvm.functions.Function1;

public final class ChainedProcessor extends InsetsConsumingModifierNode {
	/**
	 * Must be set before calculateInsets is called.
	 */
	public Function1 processor;

	// Reports the value to the processor and passes it on unchanged.
	@Override
	public final WindowInsets calculateInsets(WindowInsets value) {
		this.processor.invoke(value);
		return value;
	}
}
