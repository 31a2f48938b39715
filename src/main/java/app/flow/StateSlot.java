/*
 * Collector slot for StateHolder whose only state is one atomically updated reference: null while
 * the slot is free, and Extensions.NONE once it is allocated.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import constants.Constants;
import kotlin.coroutines.Continuation;
import ext.Extensions;
import slots.Slot;
import slots.SlotOwner;

public final class StateSlot extends Slot {
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateSlot.class, Object.class, "_state$volatile");
    private volatile Object _state$volatile;

    @Override
    public final boolean allocate(SlotOwner slotOwner) {
        StateHolder stateHolder = (StateHolder)slotOwner;
        // A non-null state means another collector already holds this slot.
        if (STATE_UPDATER.get(this) != null) {
            return false;
        }
        STATE_UPDATER.set(this, Extensions.NONE);
        return true;
    }

    @Override
    public final Continuation[] free(SlotOwner slotOwner) {
        StateHolder stateHolder = (StateHolder)slotOwner;
        // Clearing the state frees the slot; freeing leaves nothing to resume, so the shared empty
        // array is returned.
        STATE_UPDATER.set(this, null);
        return Constants.EMPTY_RESUMES;
    }
}
