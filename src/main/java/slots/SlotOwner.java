/*
 * Makes the pool's slots through the subclass's newSlot and records each one in creation order.
 * This class never removes an entry, so the flow can walk every slot ever made, freed ones
 * included.
 */
package slots;

import java.util.ArrayList;
import sharedflow.AbstractSharedFlowSlot;

/**
 * A flow that hands its collectors {@link Slot}s: the slot pool, also their lock. It keeps every
 * slot it has made in {@link #slots}, for the flow to visit (the pool's own array is private).
 */
public abstract class SlotOwner<S extends Slot> extends sharedflow.SlotPool {
    protected final ArrayList<S> slots = new ArrayList<>();

    protected abstract S newSlot();

    @Override
    public final AbstractSharedFlowSlot<?> createSlot() {
        S slot = newSlot();
        slots.add(slot);
        return slot;
    }

    @Override
    public final AbstractSharedFlowSlot<?>[] createSlots() {
        // Each call returns a new two-cell array that holds no slots yet.
        return new AbstractSharedFlowSlot<?>[2];
    }
}
