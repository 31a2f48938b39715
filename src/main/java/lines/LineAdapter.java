/*
 * RecyclerView adapter over a list of LineItems. Every row inflates line_item into a
 * LineViewHolder that also receives this adapter, and binding fills the holder's two text views
 * from the item at that position. Nothing here calls onItemClick.
 */
package lines;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ext.Extensions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.telnorex.bussantiago.R;

/** Shows lines as synoptic and name rows; a click passes the line's number to onItemClick. */
public final class LineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<LineItem> items;
    public final Function1<Integer, Unit> onItemClick;

    public LineAdapter(List<LineItem> items, Function1<Integer, Unit> onItemClick) {
        // The list is kept as given, not copied. After changing it, a notify call is needed for
        // the rows to update.
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always makes a LineViewHolder and ignores
        // viewType.
        LineViewHolder lineViewHolder = (LineViewHolder) holder;
        LineItem item = this.items.get(position);
        lineViewHolder.synopticText.setText(item.synoptic);
        lineViewHolder.nameText.setText(item.name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context and left unattached, as RecyclerView adds
        // them itself.
        return new LineViewHolder(this, Extensions.inflate(parent, R.layout.line_item));
    }
}
