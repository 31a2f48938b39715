/*
 * Disposable that sits in a SharedBuffer slot in place of a waiting value. Disposing it takes the
 * buffer's lock, puts the no-value marker back in that slot if this releaser is still there, and
 * then lets the buffer trim its tail.
 */
package app.flow;

import async.CancellableContinuation;
import async.Disposable;
import async.Symbols;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.Symbol;
import util.Utils;

public final class SlotReleaser
implements Disposable {
    public final SharedBuffer this$0;
    public final long $state$id;
    public final Object value;
    public final Continuation continuation;

    public SlotReleaser(SharedBuffer sharedBuffer, long l, Object object, CancellableContinuation cancellableContinuation) {
        this.this$0 = sharedBuffer;
        this.$state$id = l;
        this.value = object;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void dispose() {
        SharedBuffer sharedBuffer = this.this$0;
        synchronized (sharedBuffer) {
            // Ids below head have already left the buffer, so there is nothing to clear.
            if (this.$state$id < sharedBuffer.head()) {
                return;
            }
            Object[] buffer = sharedBuffer.buffer;
            Utils.checkNotNull(buffer);
            // Masking with length minus one maps the id to a ring position, which needs a
            // power-of-two length; for example, id 13 with length 8 gives 13 & 7 = 5.
            int n = buffer.length - 1 & (int)this.$state$id;
            // Only clear the slot if it still holds this releaser
            if (buffer[n] == this) {
                Symbol noValue = Symbols.NO_VALUE;
                buffer[n] = noValue;
                sharedBuffer.cleanupTail();
            }
            return;
        }
    }
}
