package data

import android.content.Context

/** The favourites database under the name the favourites sheet uses. */
class AppDatabase(context: Context) : database.AppDatabase(context)
