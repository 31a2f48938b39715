/*
 * Handles a favourite tapped in the favourites sheet. It hands the stop on as a BusStopModel, then
 * dismisses the sheet, and returns Unit to fit Function1.
 */
package callbacks;

import app.transit.BusStopFavorite;
import favorites.FavoritesDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.BusStopModel;

/** Kind 25: a tapped favourite goes to the sheet's favoritesSource; the sheet closes. */
public final class LambdaCallback implements Function1<Object, Object> {
    private final Object target;

    /**
     * kind is not stored, so every instance acts on a favourite tap.
     */
    public LambdaCallback(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object item) {
        // target must be a FavoritesDialogFragment and item a BusStopFavorite, or these casts
        // throw.
        FavoritesDialogFragment sheet = (FavoritesDialogFragment) target;
        BusStopFavorite favorite = (BusStopFavorite) item;
        sheet.favoritesSource.invoke(new BusStopModel(favorite.code, favorite.name));
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
