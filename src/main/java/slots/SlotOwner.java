package slots;

/** A flow that hands its collectors {@link Slot}s: the slot pool, also their lock. */
public abstract class SlotOwner extends sharedflow.SlotPool {
}
