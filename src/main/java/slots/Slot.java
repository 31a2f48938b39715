/*
 * Routes the pool's locked slot callbacks to Java-named methods. allocateLocked and freeLocked
 * only forward to allocate and free, which subclasses implement, and they are final so that this
 * routing cannot be overridden.
 */
package slots;

import kotlin.coroutines.Continuation;
import sharedflow.AbstractSharedFlowSlot;

/** A collector's slot in a {@link SlotOwner} (the pool's slot under the flows' names). */
public abstract class Slot extends AbstractSharedFlowSlot<SlotOwner> implements SlotState {
    public abstract boolean allocate(SlotOwner owner);

    public abstract Continuation[] free(SlotOwner owner);

    @Override
    public final boolean allocateLocked(SlotOwner owner) {
        return allocate(owner);
    }

    @Override
    public final Continuation[] freeLocked(SlotOwner owner) {
        return free(owner);
    }
}
