/*
 * Stores a bus stop as a favourite by inserting its code and name into the favourite table of the
 * SQLite database that the repository's AppDatabase opens on demand.
 */
package app.usecase;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import common.Result;
import database.AppDatabase;
import repository.BusStopFavoriteRepository;
import results.SuccessResult;
import app.transit.BusStopFavorite;
import values.EmptyValue;

public final class AddFavoriteUseCase implements UseCase {

    public final BusStopFavoriteRepository repository;

    public AddFavoriteUseCase(BusStopFavoriteRepository busStopFavoriteRepository) {
        repository = busStopFavoriteRepository;
    }

    @Override
    public final Result invoke(Object o) {
        BusStopFavorite request = (BusStopFavorite) o;
        // Assumes the repository's data source is an AppDatabase; any other type fails this cast
        // with a ClassCastException.
        AppDatabase appDatabase = (AppDatabase) repository.dataSource;
        ContentValues values = new ContentValues();
        values.put("code", request.code);
        values.put("name", request.name);
        Object value = appDatabase.lazyDatabase.getValue();
        ((SQLiteDatabase) value).insert("favourite", null, values);
        return new SuccessResult(EmptyValue.INSTANCE);
    }
}
