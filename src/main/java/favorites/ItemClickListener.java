/*
 * onClick casts the stored adapter and holder to the pair that the variant names and asks the
 * holder for its current binding-adapter position. It then fetches that item from the adapter's
 * list and hands it to the adapter's callback. Variant 0 serves bus-stop favorites, 1 lines, 2
 * menu entries, and any other value search results. If the variant does not match the objects
 * passed in, the first click throws ClassCastException; construction does not check this.
 */
package favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import lines.LineAdapter;
import lines.LineItem;
import lines.LineViewHolder;
import app.menu.MenuAdapter;
import app.menu.MenuViewHolder;
import results.SearchResultAdapter;
import results.SearchResultViewHolder;

// Shared click handler; the variant tells which adapter and holder it serves.
public final class ItemClickListener implements View.OnClickListener {

    public final int variant;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        switch (this.variant) {
            case 0: {
                BusStopAdapter listAdapter = (BusStopAdapter) adapter;
                BusStopViewHolder viewHolder = (BusStopViewHolder) holder;
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The position is read at click time, not captured at bind time, so it reflects
                // the holder's current place in the list.
                int position = viewHolder.getBindingAdapterPosition();
                Object busStopFavorite = listAdapter.busStops.get(position);
                // The callback receives the whole BusStopFavorite; when the adapter comes from
                // FavoritesDialogFragment, this is the LambdaCallback that the fragment built.
                listAdapter.onItemClick.invoke(busStopFavorite);
                return;
            }
            case 1: {
                LineAdapter listAdapter = (LineAdapter) adapter;
                LineViewHolder viewHolder = (LineViewHolder) holder;
                int marker = LineViewHolder.COMPANION_MARKER;
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                int position = viewHolder.getBindingAdapterPosition();
                // Lines pass only the Integer number of the LineItem, not the item itself, so the
                // callback gets e.g. 42 rather than the row object.
                Integer lineNumber = ((LineItem) listAdapter.items.get(position)).number;
                listAdapter.onItemClick.invoke(lineNumber);
                return;
            }
            case 2: {
                MenuAdapter listAdapter = (MenuAdapter) adapter;
                MenuViewHolder viewHolder = (MenuViewHolder) holder;
                int marker = MenuViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                int position = viewHolder.getBindingAdapterPosition();
                Object item = listAdapter.items.get(position);
                // Menu clicks go to the adapter's listener field rather than an onItemClick field,
                // and pass the raw list element.
                listAdapter.listener.invoke(item);
                return;
            }
            // Any variant other than 0, 1 or 2 lands here, so both 3 and -1 mean search results.
            default: {
                SearchResultAdapter listAdapter = (SearchResultAdapter) adapter;
                SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
                int marker = SearchResultViewHolder.COMPANION_MARKER;
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                int position = viewHolder.getBindingAdapterPosition();
                Object searchResult = listAdapter.items.get(position);
                listAdapter.onItemClick.invoke(searchResult);
            }
        }
    }
}
