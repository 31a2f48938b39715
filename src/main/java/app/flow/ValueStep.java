/*
 * Produces a single value by running a suspending block, then passes it to the handler. Each
 * re-entry resumes at the stored stage, and a run that has already finished just returns Unit.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/** A flow of one value: computes it with a {@code suspend ()} block, then hands it on. */
public final class ValueStep implements Step {
    private final Function1 block;

    public ValueStep(Function1 block) {
        this.block = block;
    }

    @Override
    public Object step(FlowHandler h, Continuation c) {
        ValueContinuation f = c instanceof ValueContinuation r && r.label < 0 ? r : new ValueContinuation(this, c);
        f.label &= Integer.MAX_VALUE;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // After the block suspends, the re-entry finds the block's value in result, so r is taken
        // from there.
        Object r = f.result;
        ResultKt.throwOnFailure(r);
        if (f.label == 2) return Unit.INSTANCE;
        if (f.label == 0) {
            f.L$0 = h;
            f.label = 1;
            if ((r = block.invoke(f)) == suspended) return suspended;
        }
        f.label = 2;
        return ((FlowHandler) f.L$0).handle(r, f) == suspended ? suspended : Unit.INSTANCE;
    }
}
