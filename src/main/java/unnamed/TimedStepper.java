package unnamed;

public interface TimedStepper extends NodeBase {
    /**
     * Advances one step at the given time and returns its StepResult.
     */
    StepResult step(StepScope scope, StepInput input, long time);
}
