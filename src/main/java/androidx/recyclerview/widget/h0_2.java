package androidx.recyclerview.widget;

import android.view.ViewGroup;

/** A RecyclerView adapter: {@code a} counts rows, {@code c} binds one, {@code d} creates a holder. */
public abstract class h0_2 extends RecyclerView.Adapter<g1_2> {
    public abstract int a();

    public abstract void c(g1_2 holder, int position);

    public abstract g1_2 d(RecyclerView parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(g1_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public final g1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d((RecyclerView) parent);
    }
}
