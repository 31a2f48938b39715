/*
 * Suspension frame for StateHolder.step that keeps the holder, handler, StateSlot, Job and one
 * more value in L$0 to L$4 between suspensions. When resumed, it records the value, sets the sign
 * bit of label and re-enters step with a null handler.
 */
package app.flow;

import async.Job;
import continuations.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetrieveContinuation extends ContinuationImpl {
    public StateHolder L$0;
    public FlowHandler L$1;
    public StateSlot L$2;
    public Job L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final /* synthetic */ StateHolder this$0;

    public RetrieveContinuation(StateHolder stateHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.step(null, this);
    }
}
