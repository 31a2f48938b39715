/*
 * Runs a suspending side action on each value, then passes the same value to the next handler. The
 * value and the stage are kept on the continuation across suspensions.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** A collector stage: runs a {@code suspend (value)} action, then hands the value downstream. */
public final class StageHandler implements FlowHandler {
    private final Function2 action;
    private final FlowHandler downstream;

    public StageHandler(Function2 action, FlowHandler downstream) {
        this.action = action;
        this.downstream = downstream;
    }

    @Override
    public Object handle(Object v, Continuation c) {
        StageContinuation f = c instanceof StageContinuation r && r.label < 0 ? r : new StageContinuation(this, c);
        f.label &= Integer.MAX_VALUE;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(f.result);
        // Stage 2 means the downstream call had suspended and has now finished, so nothing is left
        // to do.
        if (f.label == 2) return Unit.INSTANCE;
        if (f.label == 0) {
            f.L$0 = this;
            f.L$1 = v;
            f.label = 1;
            if (action.invoke(v, f) == suspended) return suspended;
        }
        f.label = 2;
        // The saved stage and value are read instead of the parameters, because a re-entry passes
        // a null value.
        return f.L$0.downstream.handle(f.L$1, f) == suspended ? suspended : Unit.INSTANCE;
    }
}
