package app.android.handler

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** A dispatcher running coroutines on a handler's thread (kotlinx-coroutines-android's). */
typealias MainDispatcher = HandlerDispatcher

/** The dispatcher over [handler]. */
fun AndroidHandlerWrapper(handler: Handler): MainDispatcher = handler.asCoroutineDispatcher()
