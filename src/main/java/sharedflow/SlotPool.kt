/*
 * Hands out and takes back slots from a growable array, guarded by the pool's own lock, while
 * subclasses create the array and each slot. allocateSlot scans round-robin from nextIndex for a
 * slot whose allocateLocked accepts it, and first doubles the array if every slot is active.
 * freeSlot releases a slot under the lock, then resumes the continuations that freeLocked
 * returned.
 */
package sharedflow

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal abstract class SlotPool {
    private var slots: Array<AbstractSharedFlowSlot<*>?>? = null
    /**
     * activeCount counts allocated slots and is compared with the array size to decide when to
     * grow.
     */
    var activeCount = 0
    private var nextIndex = 0

    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): AbstractSharedFlowSlot<*> {
        return synchronized(this) {
            var res: Array<AbstractSharedFlowSlot<*>?>
            res = if (slots == null) {
                createSlots().also { slots = it }
            } else if (activeCount >= slots!!.size) {
                // copyOf pads with nulls, so growing from 2 full slots to 4 leaves two empty
                // entries for the scan below to fill.
                slots!!.copyOf(slots!!.size * 2).also { slots = it }
            } else {
                slots!!
            }
            var index = nextIndex
            var slot: AbstractSharedFlowSlot<*>?
            do {
                // Empty entries get a slot only when the scan reaches them.
                slot = res[index]
                if (slot == null) {
                    slot = createSlot()
                    res[index] = slot
                }
                // The index wraps to 0 at the end of the array, so the scan covers every entry.
                index++
                if (index >= res.size) index = 0
            } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this@SlotPool))
            // The next allocation starts just after the slot taken here.
            nextIndex = index
            activeCount++
            slot
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: AbstractSharedFlowSlot<*>) {
        // freeLocked runs while the lock is held and returns the continuations to wake.
        val cs: Array<Continuation<Unit>?> = synchronized(this) {
            activeCount--
            if (activeCount == 0) nextIndex =
                0 // reset index on empty, so that 0 is chosen next time
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this@SlotPool)
        }
        for (cont in cs) cont?.resume(Unit) // resumed after the lock is released
    }

    abstract fun createSlot(): AbstractSharedFlowSlot<*>
    abstract fun createSlots(): Array<AbstractSharedFlowSlot<*>?>
}
