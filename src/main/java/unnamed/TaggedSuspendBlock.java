/*
 * Runs a coroutine body that hands a module and its offered update to the view model's
 * confirmRequest flow, paired in a FloatPair, so that the confirmation dialog shows them. create
 * builds a fresh instance with the same captured values, bound to the new continuation. invoke
 * calls create and then runs invokeSuspend at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Suspend blocks the view models launch (merged; kind 21: ask to confirm a module update). */
public final class TaggedSuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final ThemeViewModel viewModel;
    public final UpdateRequest module;
    public final UpdateInfo update;

    public TaggedSuspendBlock(ThemeViewModel viewModel, UpdateRequest module, UpdateInfo update, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.viewModel = viewModel;
        this.module = module;
        this.update = update;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The kind is copied along with the captured values, so the new instance runs the same
        // block. The scope argument is not kept.
        return new TaggedSuspendBlock(this.viewModel, this.module, this.update, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TaggedSuspendBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resume that carries a failure is rethrown here, before the flow is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // The confirmation dialog shows this module and update until the user answers.
        this.viewModel.confirmRequest.setValue(new FloatPair(this.module, this.update));
        return Unit.INSTANCE;
    }
}
