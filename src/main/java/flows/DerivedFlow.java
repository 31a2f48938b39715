/*
 * Runs an upstream step while one slot of an owner is allocated to it, as a suspend state machine.
 * The slot is freed when upstream completes or throws, including after a suspension and later
 * resumption.
 */
package flows;

import app.flow.CollectContinuation;
import app.flow.FlowHandler;
import app.flow.Step;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import sharedflow.AbstractSharedFlowSlot;
import slots.SlotOwner;
import slots.SlotState;

/** Collects an upstream flow while holding a slot of an owner, which so counts it as a collector. */
public final class DerivedFlow implements Step {
    private final SlotOwner owner;
    private final Step upstream;

    public DerivedFlow(SlotOwner owner, Step upstream) {
        this.owner = owner;
        this.upstream = upstream;
    }

    @Override
    public Object step(FlowHandler h, Continuation c) {
        // c is reused as this step's frame only if it is a CollectContinuation with the sign bit
        // of label set, which marks a resumption of this step. Otherwise a fresh frame wraps c.
        CollectContinuation f = c instanceof CollectContinuation r && r.label < 0 ? r : new CollectContinuation(this, c);
        // Clears that bit, leaving the state: 0 for a fresh start, 1 once upstream has been
        // called.
        f.label &= Integer.MAX_VALUE;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            // On resumption, a failure that upstream delivered is rethrown here, so the catch
            // still frees the slot.
            ResultKt.throwOnFailure(f.result);
            if (f.label == 0) {
                // The slot is kept in the frame so that a resumed call can still find it and free
                // it.
                f.L$0 = (SlotState) owner.allocateSlot();
                f.label = 1;
                // When upstream suspends, the slot stays held until the frame resumes and this
                // step runs again from state 1.
                if (upstream.step(h, f) == suspended) return suspended;
            }
        } catch (Throwable t) {
            // L$0 is null only if allocating the slot itself failed, so nothing is freed then.
            if (f.L$0 != null) owner.freeSlot((AbstractSharedFlowSlot<?>) f.L$0);
            throw t;
        }
        owner.freeSlot((AbstractSharedFlowSlot<?>) f.L$0);
        return Unit.INSTANCE;
    }
}
