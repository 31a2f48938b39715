/*
 * Shows a list of BusStopFavorite items in a RecyclerView, each row a busstop_item layout showing
 * the stop's code and name. Clicks are wired by BusStopViewHolder through ItemClickListener
 * variant 0, which reads busStops at the holder's binding position and passes that item to
 * onItemClick.
 */
package favorites;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ext.Extensions;

import java.util.ArrayList;
import java.util.List;

import callbacks.LambdaCallback;

import kotlin.jvm.internal.Intrinsics;

import org.telnorex.bussantiago.R;

import app.transit.BusStopFavorite;

public final class BusStopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The item count and the click lookup both index this list, so the item handed to onItemClick
     * is the one bound at that row.
     */
    public final List busStops;
    public final kotlin.jvm.functions.Function1 onItemClick;

    public BusStopAdapter(ArrayList busStops, LambdaCallback onItemClick) {
        this.busStops = busStops;
        this.onItemClick = onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.busStops.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BusStopViewHolder busStopViewHolder = (BusStopViewHolder) holder;
        // The cast assumes every element is a BusStopFavorite, and any other type throws
        // ClassCastException here.
        BusStopFavorite busStopFavorite = (BusStopFavorite) this.busStops.get(position);
        Intrinsics.checkNotNullParameter(busStopFavorite, "busStopFavorite");
        busStopViewHolder.codeText.setText(busStopFavorite.code);
        busStopViewHolder.nameText.setText(busStopFavorite.name);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = Extensions.inflate(parent, R.layout.busstop_item);
        // Passing this adapter lets the holder's click listener reach busStops and onItemClick.
        return new BusStopViewHolder(this, inflate);
    }
}
