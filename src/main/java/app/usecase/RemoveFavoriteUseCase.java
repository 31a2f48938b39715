/*
 * Removes a stored favourite by deleting the rows of the favourite table whose code and name both
 * equal the request's.
 */
package app.usecase;

import android.database.sqlite.SQLiteDatabase;

import common.Result;
import database.AppDatabase;
import repository.BusStopFavoriteRepository;
import results.SuccessResult;
import app.transit.BusStopFavorite;
import values.EmptyValue;

public final class RemoveFavoriteUseCase implements UseCase {

    public final BusStopFavoriteRepository repository;

    public RemoveFavoriteUseCase(BusStopFavoriteRepository busStopFavoriteRepository) {
        repository = busStopFavoriteRepository;
    }

    @Override
    public final Result invoke(Object o) {
        BusStopFavorite request = (BusStopFavorite) o;
        String[] args = new String[2];
        AppDatabase appDatabase = (AppDatabase) repository.dataSource;
        // Argument order must match the placeholders: index 0 binds code and index 1 binds name.
        args[0] = request.code;
        args[1] = request.name;
        Object value = appDatabase.lazyDatabase.getValue();
        ((SQLiteDatabase) value).delete("favourite", "code=? AND name=?", args);
        return new SuccessResult(EmptyValue.INSTANCE);
    }
}
