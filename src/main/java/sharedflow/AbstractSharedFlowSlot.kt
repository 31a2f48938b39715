/*
 * Slot contract for a pool: claim it for an owner, or release it and return the continuations to
 * resume.
 */
package sharedflow

import kotlin.coroutines.Continuation

/** A slot of a [SlotPool], taken and freed under its lock; freeing gives whom to resume. */
abstract class AbstractSharedFlowSlot<F> {
    abstract fun allocateLocked(owner: F): Boolean
    abstract fun freeLocked(owner: F): Array<Continuation<Unit>?>
}
