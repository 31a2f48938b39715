/*
 * Row holder that only wires clicks: at construction the whole row gets one ItemClickListener
 * carrying the adapter, this holder and the variant 3.
 */
package results;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import favorites.ItemClickListener;

/** A row of {@link SearchResultAdapter}; a tap goes through {@link ItemClickListener}. */
public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public static int COMPANION_MARKER;

    public SearchResultViewHolder(SearchResultAdapter adapter, View itemView) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(adapter, this, 3));
    }
}
