package app.helper

import android.content.Context
import app.storage.LocalStorage

/* Helpers the Koin graph offers; nothing in the app uses them yet. */

/** Dates. */
class DateHelper

/** Preferences over the local store. */
class PreferencesHelper(context: Context, storage: LocalStorage)

/** Connectivity. */
class ConnectivityHelper(context: Context)

/** Resources. */
class ResourcesHelper(context: Context)

/** Location. */
class LocationHelper(context: Context)
