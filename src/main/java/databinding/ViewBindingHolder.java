package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the favourites sheet layout. */
public final class ViewBindingHolder {
    public final View root;
    public final View recyclerView;
    public final View messageView;

    public ViewBindingHolder(LinearLayout root, View tapper, RecyclerView recyclerView, TextView messageView, LinearLayout root2) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.messageView = messageView;
    }
}
