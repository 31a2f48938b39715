/*
 * Buffers emitted values in a ring indexed by ever-growing long positions and serves any number of
 * collectors, each tracked by a slot that holds its next position. Emits go through handle and
 * tryEmit; each collector runs stepImpl, and its releaseIndex call moves waiting emitters into
 * freed room. Index and array changes happen under the instance's monitor, and continuations are
 * resumed only after it is released.
 */
package app.flow;

import async.CancellableContinuation;
import async.Symbols;
import constants.Constants;
import java.util.Arrays;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.JobKt;
import slots.SlotOwner;

/**
 * A shared flow with a replay cache: a ring buffer of values, then of suspended emitters. An emitter
 * suspends while the buffer is full and the slowest collector still needs its oldest value.
 */
public class SharedBuffer extends SlotOwner<SlotSource> implements Step, FlowHandler {
    private final int replay;
    /**
     * capacity is replay plus extra room; at 0, a collector at head can take a value straight from
     * a queued emitter, as peek allows.
     */
    private final int capacity;
    /**
     * The ring's length is always a power of two, starting at 2 and doubling, so masking with
     * length - 1 wraps any index.
     */
    public Object[] buffer;
    public long replayIndex;
    public long minCollectorIndex;
    private int size;
    /**
     * Reading from head(): first size values, then queued entries that are either waiting emitters
     * or NO_VALUE markers.
     */
    private int queued;

    public SharedBuffer(int replay, int extraBufferCapacity) {
        this.replay = replay;
        capacity = replay + extraBufferCapacity;
    }

    public long head() {
        return Math.min(minCollectorIndex, replayIndex);
    }

    private Object at(long i) {
        // The int cast keeps the low bits, which are all the mask reads: with length 4, index 6
        // maps to 6 & 3 = 2.
        return buffer[(int) i & buffer.length - 1];
    }

    private void set(long i, Object v) {
        buffer[(int) i & buffer.length - 1] = v;
    }

    @Override
    protected SlotSource newSlot() {
        return new SlotSource();
    }

    @Override
    public Object step(FlowHandler h, Continuation c) {
        return stepImpl(this, h, c);
    }

    /** Collects for ever: hands each value to the handler, suspending while there is none. */
    public static Object stepImpl(SharedBuffer b, FlowHandler h, Continuation c) {
        // A LookupContinuation whose label has its top bit set is resumed in place with that bit
        // cleared; any other continuation is wrapped in a new one.
        LookupContinuation f = c instanceof LookupContinuation r && r.label < 0 ? r : new LookupContinuation(b, c);
        f.label &= Integer.MAX_VALUE;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (f.label == 0) {
            f.L$0 = b;
            f.L$1 = h;
            f.L$2 = (SlotSource) b.allocateSlot();
        }
        SlotSource slot = f.L$2;
        try {
            ResultKt.throwOnFailure(f.result);
            for (;;) {
                Object v = null, cont = null;
                Continuation[] resumes = Constants.EMPTY_RESUMES;
                synchronized (b) {
                    long i = b.peek(slot);
                    if (i < 0) {
                        f.label = 1;
                        // The waiting continuation sits in slot.entry, where findSlotsToResume
                        // picks it up once peek has something.
                        cont = slot.entry = new CancellableContinuation(f);
                    } else {
                        long old = slot.index;
                        v = b.at(i);
                        slot.index = i + 1;
                        // Releasing the old index may let waiting emitters move in; they are
                        // resumed only after the lock is dropped.
                        resumes = b.releaseIndex(old);
                    }
                }
                resume(resumes);
                if (cont != null) {
                    if (((CancellableContinuation) cont).getResult() == suspended) return suspended;
                    continue;
                }
                JobKt.ensureActive(f.getContext());
                f.label = 2;
                // A value taken straight from a queued emitter is unwrapped before the handler
                // sees it.
                if (f.L$1.handle(v instanceof SlotReleaser ? ((SlotReleaser) v).value : v, f) == suspended) return suspended;
            }
        } catch (Throwable t) {
            // Any failure, cancellation included, gives the slot back before rethrowing; the loop
            // itself never returns normally.
            b.freeSlot(slot);
            throw t;
        }
    }

    /** Emits: buffers the value, or suspends the caller while the buffer is full. */
    @Override
    public Object handle(Object v, Continuation c) {
        Continuation[] resumes = Constants.EMPTY_RESUMES;
        CancellableContinuation cont = null;
        SlotReleaser emitter = null;
        synchronized (this) {
            if (!tryEmit(v)) {
                cont = new CancellableContinuation(c);
                emitter = new SlotReleaser(this, head() + size + queued, v, cont);
                enqueue(emitter);
                queued++;
            }
            // After a buffered emit, or at capacity 0 where collectors can take from the queue,
            // the collectors that now have something to take are gathered for resuming.
            if (emitter == null || capacity == 0) resumes = findSlotsToResume(resumes);
        }
        if (emitter != null) CancellableContinuationKt.disposeOnCancellation(cont, emitter);
        resume(resumes);
        return cont == null ? Unit.INSTANCE : cont.getResult();
    }

    private boolean tryEmit(Object v) {
        boolean none = getActiveCount() == 0;
        // With no collectors and no replay, the value is dropped and the emit still counts as
        // done.
        if (none && replay == 0) return true;
        // Suspends only when collectors exist, the buffer is full and the slowest collector has
        // not passed the replay start.
        if (!none && size >= capacity && minCollectorIndex <= replayIndex) return false;
        enqueue(v);
        // The limit is replay without collectors and capacity with them. With replay 1 and no
        // collectors, emitting A then B drops A at index 0, leaving B at index 1 with replayIndex
        // 1.
        if (++size > (none ? replay : capacity)) {
            long h = head();
            set(h, null);
            size--;
            replayIndex = Math.max(replayIndex, h + 1);
            minCollectorIndex = Math.max(minCollectorIndex, h + 1);
        }
        long end = head() + size;
        if (none) minCollectorIndex = end;
        else if (end - replayIndex > replay) update(replayIndex + 1, minCollectorIndex, end, end + queued);
        return true;
    }

    private void enqueue(Object item) {
        int n = size + queued;
        if (buffer == null) {
            buffer = new Object[2];
        } else if (n >= buffer.length) {
            Object[] old = buffer;
            buffer = new Object[old.length * 2];
            // Growing copies by index, not by position: with head 5, old length 2 and new length
            // 4, index 6 moves from old[0] to new[2].
            for (long i = head(); i < head() + n; i++) set(i, old[(int) i & old.length - 1]);
        }
        set(head() + n, item);
    }

    /** The slot's next index, or -1 when it has nothing to take. */
    private long peek(SlotSource s) {
        long i = s.index;
        // Normally only buffered indices can be taken; at capacity 0, a slot at or before head may
        // also take from a queued emitter.
        return i < head() + size || capacity == 0 && i <= head() && queued > 0 ? i : -1;
    }

    /** A collector left oldIndex: moves waiting emitters into freed room, gives whom to resume. */
    public Continuation[] releaseIndex(long oldIndex) {
        // A collector that was not at the slowest index frees nothing.
        if (oldIndex > minCollectorIndex) return Constants.EMPTY_RESUMES;
        long head = head();
        long end = head + size;
        long queueEnd = end + queued;
        long min = capacity == 0 && queued > 0 ? end + 1 : end;
        // The new minimum is the smallest non-negative slot index, capped at end, or at end + 1
        // when capacity is 0 and emitters are queued.
        for (SlotSource s : slots) if (s.index >= 0 && s.index < min) min = s.index;
        if (min <= minCollectorIndex) return Constants.EMPTY_RESUMES;
        // Without collectors every queued emitter may move in; otherwise only as many as the free
        // room allows. Example: capacity 2, the slowest collector one behind end and 3 queued, so
        // 1 moves.
        int max = getActiveCount() > 0 ? Math.min(queued, capacity - (int) (end - min)) : queued;
        // The array is sized for the most emitters that might move; unfilled trailing entries stay
        // null, and resume skips nulls.
        Continuation[] resumes = new Continuation[Math.max(max, 0)];
        for (long i = end, n = 0; i < queueEnd && n < max; i++) {
            if (at(i) instanceof SlotReleaser) {
                SlotReleaser e = (SlotReleaser) at(i);
                // Each moved emitter's queue entry becomes NO_VALUE and its value is written at
                // end, so the values stay contiguous.
                resumes[(int) n++] = e.continuation;
                set(i, Symbols.NO_VALUE);
                set(end++, e.value);
            }
        }
        if (getActiveCount() == 0) min = end;
        // Keeps the last replay values: with replay 2, head 5 and end 10, the replay start is at
        // least 8.
        long newReplay = Math.max(replayIndex, end - Math.min(replay, end - head));
        if (capacity == 0 && newReplay < queueEnd && at(newReplay) == Symbols.NO_VALUE) {
            end++;
            newReplay++;
        }
        update(newReplay, min, end, queueEnd);
        cleanupTail();
        return resumes.length > 0 ? findSlotsToResume(resumes) : resumes;
    }

    private void update(long newReplay, long min, long end, long queueEnd) {
        long newHead = Math.min(min, newReplay);
        for (long i = head(); i < newHead; i++) set(i, null);
        replayIndex = newReplay;
        minCollectorIndex = min;
        size = (int) (end - newHead);
        queued = (int) (queueEnd - end);
    }

    /** Drops cancelled emitters from the end of the queue. */
    public void cleanupTail() {
        // Trailing NO_VALUE markers are cleared from the end of the queue; at capacity 0 with at
        // most one queued entry, nothing is touched.
        if (capacity == 0 && queued <= 1) return;
        while (queued > 0 && at(head() + size + queued - 1) == Symbols.NO_VALUE) set(head() + size + --queued, null);
    }

    private Continuation[] findSlotsToResume(Continuation[] resumes) {
        int n = resumes.length;
        for (SlotSource s : slots) {
            if (s.entry == null || peek(s) < 0) continue;
            if (n >= resumes.length) resumes = Arrays.copyOf(resumes, Math.max(2, 2 * n));
            resumes[n++] = s.entry;
            s.entry = null;
        }
        return resumes;
    }

    private static void resume(Continuation[] resumes) {
        for (Continuation c : resumes) if (c != null) c.resumeWith(Unit.INSTANCE);
    }
}
