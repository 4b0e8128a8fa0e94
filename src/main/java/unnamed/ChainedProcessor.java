package unnamed;

public final class ChainedProcessor extends lk1 {
	/**
	 * Must be set before L1 is called.
	 */
	public h51 processor;

	// Reports the value to the processor and passes it on unchanged.
	@Override
	public final qk4 L1(qk4 value) {
		this.processor.e(value);
		return value;
	}
}
