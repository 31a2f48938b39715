/*
 * RecyclerView adapter over a raw list of stops: rows use the platform simple_list_item_1, whose
 * root is a TextView set to code, a space and name; tap handling is attached by
 * SearchResultViewHolder.
 */
package results;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.transit.BusStop;
import ext.Extensions;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Rows of bus stops, "code name" each; a tap hands the stop to {@code onItemClick}. */
public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public final Function1 onItemClick;

    public SearchResultAdapter(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item must be a BusStop, or binding that row throws ClassCastException.
        BusStop stop = (BusStop) items.get(position);
        ((TextView) holder.itemView).setText(stop.code + " " + stop.name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The TextView cast in onBindViewHolder relies on this layout's root being a TextView.
        return new SearchResultViewHolder(this, Extensions.inflate(parent, android.R.layout.simple_list_item_1));
    }
}
