/*
 * Keeps one current value and wakes collectors when it changes. Each collector's slot is a small
 * state machine moved by compare-and-set: setValue marks the slot or resumes the waiting
 * collector, and step hands on the latest value, then parks until marked again.
 */
package app.flow;

import async.CancellableContinuation;
import ext.Extensions;
import java.util.Objects;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.JobKt;
import slots.SlotOwner;

/**
 * A state flow: the current value; collectors get it and each later distinct value. A collector's
 * {@link StateSlot} holds NONE, PENDING (a change to read) or the waiting collector.
 */
public class StateHolder extends SlotOwner<StateSlot> implements Pipeline {
    /**
     * PENDING is a private object, so no stored value can equal it.
     */
    private static final Object PENDING = new Object();
    private volatile Object value;

    public StateHolder(Object initial) {
        value = initial;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object v) {
        StateSlot[] all;
        synchronized (this) {
            // An equal value, compared with equals (null equals null), changes nothing and wakes
            // no collector.
            if (Objects.equals(value, v)) return;
            value = v;
            all = slots.toArray(new StateSlot[0]);
        }
        for (StateSlot s : all) {
            Object state;
            do state = StateSlot.STATE_UPDATER.get(s);
            while (state != null && state != PENDING && !StateSlot.STATE_UPDATER.compareAndSet(s, state, state == Extensions.NONE ? PENDING : Extensions.NONE));
            if (state instanceof Continuation) ((Continuation) state).resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object handle(Object v, Continuation c) {
        setValue(v);
        return Unit.INSTANCE;
    }

    @Override
    protected StateSlot newSlot() {
        return new StateSlot();
    }

    /** Collects for ever: hands the value on whenever it differs from the last one handed on. */
    @Override
    public Object step(FlowHandler h, Continuation c) {
        RetrieveContinuation f = c instanceof RetrieveContinuation r && r.label < 0 ? r : new RetrieveContinuation(this, c);
        f.label &= Integer.MAX_VALUE;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (f.label == 0) {
            f.L$0 = this;
            f.L$1 = h;
            f.L$2 = (StateSlot) allocateSlot();
            // L$4 is the last value handed on; starting it at NONE makes the first comparison
            // differ.
            f.L$4 = Extensions.NONE;
        }
        StateSlot slot = f.L$2;
        try {
            ResultKt.throwOnFailure(f.result);
            // A re-entry at stage 1 means the handler has just finished, so the first pass skips
            // handing on again.
            for (boolean handed = f.label == 1;; handed = false) {
                Object v = value;
                JobKt.ensureActive(f.getContext());
                // Only the current value is read: if it goes from A to B and back to A before the
                // collector looks, and A was the last value handed on, nothing new is handed on.
                if (!handed && !Objects.equals(f.L$4, v)) {
                    f.L$4 = v;
                    f.label = 1;
                    if (f.L$1.handle(v, f) == suspended) return suspended;
                }
                if (StateSlot.STATE_UPDATER.getAndSet(slot, Extensions.NONE) != PENDING) {
                    f.label = 2;
                    CancellableContinuation cont = new CancellableContinuation(f);
                    // If setValue marked the slot between the clear and this park, the
                    // compare-and-set fails and the continuation is resumed at once, so the change
                    // is not missed.
                    if (!StateSlot.STATE_UPDATER.compareAndSet(slot, Extensions.NONE, cont)) {
                        StateSlot.STATE_UPDATER.set(slot, Extensions.NONE);
                        cont.resumeWith(Unit.INSTANCE);
                    }
                    if (cont.getResult() == suspended) return suspended;
                }
            }
        } catch (Throwable t) {
            freeSlot(slot);
            throw t;
        }
    }
}
