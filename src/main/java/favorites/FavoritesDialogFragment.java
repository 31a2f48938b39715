/*
 * Bottom-sheet dialog that lists saved favorite bus stops. onCreateView inflates the layout and
 * binds three required child views into a ViewBindingHolder. onViewCreated then takes the
 * repository from favoritesLazy, loads the favorites, and either shows the empty-state message or
 * attaches a BusStopAdapter. The binding field is set only between onCreateView and onDestroyView.
 * onCreateDialog lightens the dim behind the sheet and installs a show listener on the
 * BottomSheetDialog.
 */
package favorites;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import callbacks.LambdaCallback;

import data.AppDatabase;

import databinding.ViewBindingHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import org.telnorex.bussantiago.R;

import providers.LazyProvider;

import repository.FavoritesRepository;

import search.NavigateToTimesFunction;

public final class FavoritesDialogFragment extends BottomSheetDialogFragment {
    public static final int COMPANION_MARKER;
    public ViewBindingHolder binding;
    public final kotlin.jvm.functions.Function1 favoritesSource;
    public final Lazy favoritesLazy;

    static {
        COMPANION_MARKER = 0;
    }

    public FavoritesDialogFragment(NavigateToTimesFunction favoritesSource) {
        this.favoritesSource = favoritesSource;
        // SYNCHRONIZED means the provider runs at most once, even if getValue is reached from
        // several threads; the first onViewCreated triggers it.
        this.favoritesLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyProvider(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.favorites_dialog_fragment, viewGroup, false);
        // id is updated before each lookup, so when a child is missing, the error names the first
        // absent view.
        int id = R.id.constraintLayoutTapper;

        View tapperView = ViewBindings.findChildViewById(view, id);
        if (tapperView != null) {
            id = R.id.favoritesRecyclerView;
            RecyclerView favoritesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (favoritesRecyclerView != null) {
                id = R.id.noFavoritesTextView;
                TextView noFavoritesTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (noFavoritesTextView != null) {
                    // The inflated LinearLayout is passed twice: once as root and once as the
                    // holder's last field.
                    this.binding = new ViewBindingHolder((LinearLayout) view, tapperView, favoritesRecyclerView, noFavoritesTextView, (LinearLayout) view);
                    LinearLayout root = this.binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }

        // Reached only when a required child is missing; getResourceName turns the numeric id into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // binding is null after onDestroyView, so it may only be used between onCreateView and onDestroyView.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FavoritesRepository repository = (FavoritesRepository) this.favoritesLazy.getValue();
        // The repository from favoritesLazy must be an AppDatabase, or this cast throws
        // ClassCastException.
        ArrayList favorites = ((AppDatabase) repository).getFavorites();

        ViewBindingHolder binding = this.binding;
        // onViewCreated relies on onCreateView having set binding, so it must be non-null here.
        Intrinsics.checkNotNull(binding);
        // With no favorites, the recycler view gets no adapter and only the message is made
        // visible; the list's own visibility is not changed.
        if (favorites.isEmpty()) {
            binding.messageView.setVisibility(View.VISIBLE);
        } else {
            // The click handler is a LambdaCallback built with 25 and this fragment, and each tap
            // passes the tapped BusStopFavorite to it.
            binding.recyclerView.setAdapter(new BusStopAdapter(favorites, new LambdaCallback(25, this)));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // 0.3 is on the window's 0-to-1 dim scale, where 0 leaves the content behind fully
            // visible and 1 darkens it completely.
            window.setDimAmount(0.3F);
        }

        // The dialog returned by super.onCreateDialog must be a BottomSheetDialog, or this cast throws.
        DialogShowListener listener = new DialogShowListener((BottomSheetDialog) dialog);
        // The listener runs each time the dialog is shown, which happens after this method
        // returns.
        dialog.setOnShowListener(listener);
        return dialog;
    }

}
