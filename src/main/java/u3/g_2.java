package u3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Row inflation and the millisecond encoding of durations. */
public final class g_2 {
    private g_2() {
    }

    /** Inflates a row layout with the parent's context, not attached to it. */
    public static View Y(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /** A duration held as milliseconds: the value shifted left with the low bit set. */
    public static long J(long millis) {
        return (millis << 1) + 1;
    }
}
