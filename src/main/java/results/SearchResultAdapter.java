package results;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.h0_2;
import app.transit.BusStop;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Rows of bus stops, "code name" each; a tap hands the stop to {@code onItemClick}. */
public final class SearchResultAdapter extends h0_2 {
    public final List items;
    public final Function1 onItemClick;

    public SearchResultAdapter(List items, Function1 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void c(g1_2 holder, int position) {
        BusStop stop = (BusStop) items.get(position);
        ((TextView) holder.itemView).setText(stop.code + " " + stop.name);
    }

    @Override
    public g1_2 d(RecyclerView parent) {
        return new SearchResultViewHolder(this, u3.g_2.Y(parent, android.R.layout.simple_list_item_1));
    }
}
