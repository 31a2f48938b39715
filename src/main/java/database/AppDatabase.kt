/*
 * SQLite open helper for version 1 of favourites.db that also serves as the favourites repository.
 * The writable database opens lazily on the first getFavorites call. onCreate builds the favourite
 * table only when the file is new.
 */
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.transit.BusStopFavorite
import repository.FavoritesRepository

/** The favourites database: SQLite table favourite(code, name), opened on first use. */
open class AppDatabase(context: Context) : SQLiteOpenHelper(context, "favourites.db", null, 1), FavoritesRepository {
    @JvmField
    val lazyDatabase: Lazy<SQLiteDatabase> = lazy { writableDatabase }

    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE favourite (code TEXT, name TEXT)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getFavorites(): ArrayList<BusStopFavorite> =
        lazyDatabase.value.query("favourite", arrayOf("code", "name"), null, null, null, null, null).use {
            val favorites = ArrayList<BusStopFavorite>()
            // Rows come in SQLite's order with no sorting, and an empty table gives an empty list.
            while (it.moveToNext()) favorites.add(BusStopFavorite(it.getString(0), it.getString(1)))
            favorites
        }
}
