package androidx.recyclerview.widget;

import android.view.View;

/** A RecyclerView row holder; {@code c} is its position in the adapter. */
public abstract class g1_2 extends RecyclerView.ViewHolder {
    public g1_2(View itemView) {
        super(itemView);
    }

    public final int c() {
        return getBindingAdapterPosition();
    }
}
