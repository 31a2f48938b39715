package ext;

import android.view.LayoutInflater;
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

    /** Inflates a row layout with the parent's context, not attached to it. */
    public static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
