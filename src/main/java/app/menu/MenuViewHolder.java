/*
 * Holds one menu row's icon and title views, looked up by id, along with the row's Context and the
 * owning MenuAdapter. MenuAdapter reads these fields back while binding the row.
 */
package app.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import favorites.ItemClickListener;

import org.telnorex.bussantiago.R;

import util.Utils;

public final class MenuViewHolder
extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final MenuAdapter adapter;
    public final Context context;
    public final ImageView icon;
    public final TextView title;

    public MenuViewHolder(MenuAdapter menuAdapter, View view) {
        super(view);
        this.adapter = menuAdapter;
        // The Context is kept so binding can look up strings for the row.
        this.context = view.getContext();
        View iconView = view.findViewById(R.id.iconImageView);
        Utils.checkNotNullExpressionValue(iconView, "findViewById(...)");
        this.icon = (ImageView)iconView;
        View titleView = view.findViewById(R.id.titleTextView);
        Utils.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView)titleView;
        // The whole row view is clickable; clicks go to an ItemClickListener built from the
        // adapter, this holder and the number 2.
        view.setOnClickListener(new ItemClickListener(menuAdapter, this, 2));
    }
}
