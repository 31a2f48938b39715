package app.android

import android.content.Context
import app.network.ContextProvider

/** Gives the Android context to the network code. */
class AndroidContextProvider(val context: Context) : ContextProvider
