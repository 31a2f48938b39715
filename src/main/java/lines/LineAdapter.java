package lines;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.h0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.telnorex.bussantiago.R;

/** Shows lines as synoptic and name rows; a click passes the line's number to onItemClick. */
public final class LineAdapter extends h0_2 {
    public final List<LineItem> items;
    public final Function1<Integer, Unit> onItemClick;

    public LineAdapter(List<LineItem> items, Function1<Integer, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void c(g1_2 holder, int position) {
        LineViewHolder lineViewHolder = (LineViewHolder) holder;
        LineItem item = this.items.get(position);
        lineViewHolder.synopticText.setText(item.synoptic);
        lineViewHolder.nameText.setText(item.name);
    }

    @Override
    public final g1_2 d(RecyclerView recyclerView) {
        return new LineViewHolder(this, u3.g_2.Y(recyclerView, R.layout.line_item));
    }
}
