/*
 * Caches the code and name TextViews of one busstop_item row and makes the whole row clickable.
 */
package favorites;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.telnorex.bussantiago.R;

public final class BusStopViewHolder extends RecyclerView.ViewHolder {

    public final TextView codeText;
    public final TextView nameText;

    public BusStopViewHolder(BusStopAdapter adapter, View view) {
        super(view);
        View codeView = view.findViewById(R.id.codeTextView);
        // Throws if the inflated layout has no view with this id.
        Intrinsics.checkNotNullExpressionValue(codeView, "findViewById(...)");
        this.codeText = (TextView) codeView;
        View nameView = view.findViewById(R.id.nameTextView);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        // Variant 0 selects the BusStopAdapter branch in ItemClickListener.
        view.setOnClickListener(new ItemClickListener(adapter, this, 0));
    }
}
