package app.flow;

import continuations.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StageContinuation extends ContinuationImpl {
    public StageHandler L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final /* synthetic */ StageHandler this$0;

    public StageContinuation(StageHandler stageHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = stageHandler;
    }

    /**
     * Re-enters handle with a null value after saving the result; state kept across suspension
     * lives in L$0 and L$1.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
