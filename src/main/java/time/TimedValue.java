/*
 * A value-duration pair with no fields: every instance equals every other TimedValue, hashes to 0
 * and prints as TimedValue(value=null, duration=0s).
 */
package time;

import kotlin.jvm.internal.Intrinsics;

public final class TimedValue {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimedValue)) {
            return false;
        }
        ((TimedValue) o).getClass();
        // Both sides are null literals, so this check never returns false.
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        kotlin.time.Duration.Companion companion = Duration.companion;
        return true;
    }

    @Override
    public final int hashCode() {
        kotlin.time.Duration.Companion companion = Duration.companion;
        // Always 0, consistent with equals treating all instances as equal.
        return 0 + (int) 0L;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TimedValue(value=null, duration=");
        kotlin.time.Duration.Companion companion = Duration.companion;
        return builder.append((Object) "0s").append(')').toString();
    }
}
