/*
 * Suspension frame for SharedBuffer.stepImpl that keeps the buffer, handler, SlotSource and Job in
 * L$0 to L$3 between suspensions. When resumed, it stores the value in result, sets the sign bit
 * of label and calls stepImpl with a null handler.
 */
package app.flow;

import async.Job;
import continuations.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LookupContinuation extends ContinuationImpl {
    public Job L$3;
    public SharedBuffer L$0;
    public FlowHandler L$1;
    public SlotSource L$2;
    public int label;
    public Object result;
    public final /* synthetic */ SharedBuffer this$0;

    public LookupContinuation(SharedBuffer sharedBuffer, Continuation continuation) {
        super(continuation);
        this.this$0 = sharedBuffer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return SharedBuffer.stepImpl(this.this$0, null, this);
    }
}
