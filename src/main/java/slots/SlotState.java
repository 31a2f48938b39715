package slots;

/** A slot as a collector holds it. */
public interface SlotState {
}
