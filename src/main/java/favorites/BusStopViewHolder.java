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
        View findViewById = view.findViewById(R.id.codeTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.codeText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.nameTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameText = (TextView) findViewById2;
        // Variant 0 routes clicks on this row to the BusStopAdapter branch, which reads this
        // holder's position. Every holder registers its own listener.
        view.setOnClickListener(new ItemClickListener(adapter, this, 0));
    }
}
