package app.storage

/** The app's one local store: the favourites database. */
typealias LocalStorage = data.AppDatabase
