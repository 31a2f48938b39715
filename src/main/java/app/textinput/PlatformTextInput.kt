/*
 * Declares the text-input service type and a holder that looks up the system input-method manager.
 */
package app.textinput

import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Platform text-input service (Compose `PlatformTextInputService`). */
interface PlatformTextInput

/** Holds the input-method manager, fetched on first use (Compose `InputMethodManagerImpl`). */
class InputMethodHolder(context: Context) {
    /**
     * The manager is looked up only on first access. NONE adds no locking, so access must stay on
     * one thread.
     */
    val inputMethodManager: Lazy<InputMethodManager> =
        lazy(LazyThreadSafetyMode.NONE) { context.getSystemService(InputMethodManager::class.java) }
}
