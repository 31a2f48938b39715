package b3;

import android.view.View;

/** View binding lookups. */
public final class d_2 {
    private d_2() {
    }

    /** The view with the id inside root, or null. */
    public static View v(View root, int id) {
        return root.findViewById(id);
    }
}
