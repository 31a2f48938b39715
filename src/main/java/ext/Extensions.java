package ext;

import android.view.View;
import android.view.ViewGroup;

/** The state flow's "no value yet" marker, and row inflation. */
public final class Extensions {
    public static final Object NONE = new Object() {
        @Override
        public String toString() {
            return "NONE";
        }
    };

    private Extensions() {
    }

    public static View inflate(ViewGroup parent, int layoutRes) {
        return u3.g_2.Y(parent, layoutRes);
    }
}
