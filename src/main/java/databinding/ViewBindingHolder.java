/*
 * Holds the favourites sheet's views that callers use: the root layout, the favourites list and
 * the message text.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the favourites sheet layout. */
public final class ViewBindingHolder {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView messageView;

    /**
     * tapper and root2 are accepted but not kept, so they cannot be reached from this holder.
     */
    public ViewBindingHolder(LinearLayout root, View tapper, RecyclerView recyclerView, TextView messageView, LinearLayout root2) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
    }
}
