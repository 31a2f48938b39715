/*
 * Builds an asynchronous Handler for a given Looper and exposes a main-thread dispatcher built on
 * one. From API 28 it calls Handler.createAsync through reflection. Below that it reflects the
 * (Looper, Callback, Boolean) constructor with async set to true. mainDispatcher is created once,
 * when the object initialises, and is null if any step throws.
 */
package app.android.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {

    val initialValue: Int = 0
    @Volatile private var choreographer: Choreographer? = null

    /** Main-thread dispatcher, or null when it cannot be created. */
    val mainDispatcher: MainDispatcher? = runCatching {
        AndroidHandlerWrapper(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                // This returns from createHandler itself, giving a plain synchronous Handler when
                // that constructor does not exist.
                return Handler(looper)
            }
            ctor.newInstance(looper, null, true) as Handler
        }
    }
}
