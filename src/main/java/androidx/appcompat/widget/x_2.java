package androidx.appcompat.widget;

import android.view.View;
import org.telnorex.bussantiago.R;

/** Views of the search screen layout: a root, b clear button, e progress, f stop field. */
public final class x_2 {
    public final View a;
    public final View b;
    public final View e;
    public final View f;

    public x_2(View root) {
        a = root;
        b = root.findViewById(R.id.clearButton);
        e = root.findViewById(R.id.searchProgress);
        f = root.findViewById(R.id.searchField);
    }
}
