/*
 * Collector slot for SharedBuffer. It tracks the buffer index this collector reads next, which is
 * -1 while the slot is free, and a parked continuation.
 */
package app.flow;

import async.CancellableContinuation;
import kotlin.coroutines.Continuation;
import slots.Slot;
import slots.SlotOwner;

public final class SlotSource extends Slot {
    public long index = -1L;
    public CancellableContinuation entry;

    @Override
    public final boolean allocate(SlotOwner slotOwner) {
        SharedBuffer sharedBuffer = (SharedBuffer)slotOwner;
        // A non-negative index means the slot is already taken, so allocation fails.
        if (this.index >= 0L) {
            return false;
        }
        // A new collector starts at replayIndex, and minCollectorIndex is lowered to that index if
        // it was higher.
        long l = sharedBuffer.replayIndex;
        if (l < sharedBuffer.minCollectorIndex) {
            sharedBuffer.minCollectorIndex = l;
        }
        this.index = l;
        return true;
    }

    @Override
    public final Continuation[] free(SlotOwner slotOwner) {
        SharedBuffer sharedBuffer = (SharedBuffer)slotOwner;
        long l = this.index;
        this.index = -1L;
        this.entry = null;
        return sharedBuffer.releaseIndex(l);
    }
}
