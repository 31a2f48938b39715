/*
 * Suspension frame for ValueStep.step that keeps one saved value in L$0. When resumed, it records
 * the value in result, sets the sign bit of label and calls step with a null handler and this
 * frame.
 */
package app.flow;

import continuations.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ValueContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final /* synthetic */ ValueStep this$0;

    public ValueContinuation(ValueStep valueStep, Continuation continuation) {
        super(continuation);
        this.this$0 = valueStep;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.step(null, this);
    }
}
