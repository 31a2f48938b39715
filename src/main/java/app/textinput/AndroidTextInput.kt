package app.textinput

import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.BaseInputConnection

import app.text.AnnotatedString
import app.text.TextRange
import app.view.ViewAttachListener

import kotlinx.coroutines.channels.Channel

internal class AndroidTextInput(private val view: View) : PlatformTextInput {

    val inputMethodHolder = InputMethodHolder(view.context)

    init {
        TextFieldValue(AnnotatedString(""), TextRange.ZERO, null)
        lazy(LazyThreadSafetyMode.NONE) { BaseInputConnection(view, false) }
    }

    /**
     * CONFLATED keeps only the latest unread request; trySend never suspends and overwrites it.
     */
    private val inputRequests = Channel<Boolean>(Channel.CONFLATED)

    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // A global layout of a focusable view that is not focused queues a hide request; while
        // the view keeps focus, a relayout (such as the keyboard resizing the window) hides nothing.
        if (this.view.isFocusable && !this.view.isFocused) inputRequests.trySend(false)
    }

    init {
        // Kind 5 adds layoutListener to the root observer on attach and removes it on detach.
        view.addOnAttachStateChangeListener(ViewAttachListener(5, this))
    }

    suspend fun runInputSession() {
        // Loops until the channel is closed, suspending while it is empty.
        for (request in inputRequests) {
            // A newer pending request replaces the one just received.
            var show = request
            inputRequests.tryReceive().getOrNull()?.let { show = it }
            if (show) {
                inputMethodHolder.inputMethodManager.value.showSoftInput(view, 0)
            } else {
                inputMethodHolder.inputMethodManager.value.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
        }

    }
}
