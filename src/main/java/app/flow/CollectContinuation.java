/*
 * Suspension frame for DerivedFlow.step: it keeps a SlotState in L$0, the resume point in label
 * and the last resumed value in result, and calls step again when resumed.
 */
package app.flow;

import continuations.ContinuationImpl;
import kotlin.coroutines.Continuation;
import flows.DerivedFlow;
import slots.SlotState;

public final class CollectContinuation extends ContinuationImpl {
    public SlotState L$0;
    public int label;
    public Object result;
    public final /* synthetic */ DerivedFlow this$0;

    public CollectContinuation(DerivedFlow derivedFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = derivedFlow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label, then re-enters step with a null handler and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.step(null, this);
    }
}
