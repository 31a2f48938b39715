/*
 * RecyclerView adapter that shows MenuOptionModel rows, each an icon and a title inflated from
 * menu_item. Binding picks the icon, its content description and the title from the option's
 * MenuType ordinal. For the outward-route row, binding scans the whole list to choose between
 * outward and one-way wording. Clicks are wired in MenuViewHolder, which receives this adapter.
 */
package app.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import callbacks.Callback;
import ext.Extensions;

import kotlin.NoWhenBranchMatchedException;

import org.telnorex.bussantiago.R;

import util.Utils;

public final class MenuAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Callback listener;
    public final List<MenuOptionModel> items;

    public MenuAdapter(List<MenuOptionModel> list, MenuItemCallback menuItemCallback) {
        this.items = list;
        this.listener = menuItemCallback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuViewHolder holder = (MenuViewHolder)viewHolder;
        MenuOptionModel menuOptionModel = this.items.get(position);
        Utils.checkNotNullParameter(menuOptionModel, "menuOptionModel");
        MenuType menuType = menuOptionModel.menuType;
        // The ordinal drives every choice below: 0 and 1 get route icons and stop descriptions, 2
        // and 3 get fixed information and incidences titles, and any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = menuType.ordinal();
        int iconRes;
        if (ordinal == 0) {
            iconRes = R.drawable.ic_outward_route;
        } else if (ordinal == 1) {
            iconRes = R.drawable.ic_return_route;
        } else if (ordinal == 2) {
            iconRes = R.drawable.ic_information;
        } else if (ordinal == 3) {
            iconRes = R.drawable.ic_incidences;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        holder.icon.setImageResource(iconRes);
        Context context = holder.context;
        String description;
        if (ordinal == 0) {
            // The outward route is described as one-way when the menu has no return route
            boolean hasReturnRoute = false;
            // Reads the list through holder.adapter; the loop stops at the first RETURN_ROUTE
            // option. If there is none, including when the list is empty, the row gets the one-way
            // wording.
            Iterator<MenuOptionModel> iterator = holder.adapter.items.iterator();
            while (iterator.hasNext()) {
                boolean isReturnRoute = iterator.next().menuType == MenuType.RETURN_ROUTE;
                if (!isReturnRoute) continue;
                hasReturnRoute = true;
                break;
            }
            description = context.getString(hasReturnRoute ? R.string.outward_route_stops : R.string.one_way_route_stops);
            Utils.checkNotNull(description);
        } else if (ordinal == 1) {
            description = context.getString(R.string.return_route_stops);
            Utils.checkNotNullExpressionValue(description, "getString(...)");
        } else {
            // Information and incidences icons get an empty content description.
            description = "";
        }
        holder.icon.setContentDescription(description);
        String title = "";
        if (ordinal == 2) {
            title = context.getString(R.string.information);
            Utils.checkNotNullExpressionValue(title, "getString(...)");
        } else if (ordinal == 3) {
            title = context.getString(R.string.incidences);
            Utils.checkNotNullExpressionValue(title, "getString(...)");
        } else if (menuOptionModel.title != null) {
            title = menuOptionModel.title;
        }
        holder.title.setText(title);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same menu_item layout, so viewType is ignored and each view gets a
        // new MenuViewHolder bound to this adapter.
        Utils.checkNotNullParameter(parent, "parent");
        View view = Extensions.inflate(parent, R.layout.menu_item);
        return new MenuViewHolder(this, view);
    }
}
