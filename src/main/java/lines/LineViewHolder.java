/*
 * Holds one row of the line list: the synoptic and name text views are looked up once when the row
 * is created, and a tap anywhere on the row goes back to the owning adapter.
 */
package lines;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import favorites.ItemClickListener;

import org.telnorex.bussantiago.R;

public final class LineViewHolder extends RecyclerView.ViewHolder {
    public static final int COMPANION_MARKER = 0;
    public final TextView synopticText;
    public final TextView nameText;

    public LineViewHolder(LineAdapter adapter, View view) {
        super(view);
        this.synopticText = view.findViewById(R.id.synopticTextView);
        this.nameText = view.findViewById(R.id.nameTextView);
        // Variant 1 hands the tapped line's number to the adapter's onItemClick.
        view.setOnClickListener(new ItemClickListener(adapter, this, 1));
    }
}
