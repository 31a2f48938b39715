/*
 * Folds collected values into an accumulator: each call runs a suspending three-argument operation
 * on the current accumulator and the new value, then stores what it returns. If the operation
 * suspends, the call returns the marker, and a later re-entry finishes the store.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

/** A folding collector: each value v sets {@link #value} to {@code suspend operation(value, v)}. */
public final class ResultHandler implements FlowHandler {
    public Object value;
    private final Function3 operation;

    public ResultHandler(Object initial, Function3 operation) {
        value = initial;
        this.operation = operation;
    }

    @Override
    public Object handle(Object v, Continuation c) {
        ResultContinuation f = c instanceof ResultContinuation r && r.label < 0 ? r : new ResultContinuation(this, c);
        f.label &= Integer.MAX_VALUE;
        // On re-entry, result holds the operation's resumed value, which becomes the new
        // accumulator.
        Object r = f.result;
        ResultKt.throwOnFailure(r);
        if (f.label == 0) {
            f.label = 1;
            if ((r = operation.invoke(value, v, f)) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r;
        }
        value = r;
        return Unit.INSTANCE;
    }
}
