/*
 * Answers whether a stop code belongs to a stored favourite by loading every favourite from the
 * repository's AppDatabase and scanning for the first entry with a matching code.
 */
package app.usecase;

import java.util.Iterator;
import java.util.List;

import common.Result;
import database.AppDatabase;
import repository.BusStopFavoriteRepository;
import results.SuccessResult;
import app.transit.BusStopFavorite;

public final class IsFavoriteUseCase implements UseCase {

    public final BusStopFavoriteRepository repository;

    public IsFavoriteUseCase(BusStopFavoriteRepository busStopFavoriteRepository) {
        repository = busStopFavoriteRepository;
    }

    @Override
    public final Result invoke(Object o) {
        String request = (String) o;
        Object favorite;
        // The favourites are wrapped in a SuccessResult and read straight back, so this step has
        // no error branch.
        List list = (List) new SuccessResult(((AppDatabase) repository.dataSource).getFavorites()).getData();
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    favorite = null;
                    break;
                }
                favorite = it.next();
                // Only the code is compared and the name is ignored, so a favourite saved under
                // any name counts.
                if (Result.areEqual(((BusStopFavorite) favorite).code, request)) {
                    break;
                }
            }
            if (favorite != null) {
                return new SuccessResult(Boolean.TRUE);
            }
        }
        return new SuccessResult(Boolean.FALSE);
    }
}
