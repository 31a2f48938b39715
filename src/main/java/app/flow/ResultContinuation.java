/*
 * Suspension frame for ResultHandler.handle that saves no locals. When resumed, it stores the
 * value in result, sets the sign bit of label and calls handle again with a null first argument
 * and this frame.
 */
package app.flow;

import continuations.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final /* synthetic */ ResultHandler this$0;

    public ResultContinuation(ResultHandler resultHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = resultHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
