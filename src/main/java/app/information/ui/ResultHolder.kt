/*
 * Lets a screen share one observable holder; update only assigns LiveData's value, so every
 * observer gets each state as it is published.
 */
package app.information.ui

import androidx.lifecycle.MutableLiveData
import state.ResultState

/** Holds a screen's [ResultState], which the screen observes. */
interface ResultHolder {
    val state: State

    /** Observable state; [update] publishes a new value (main thread). */
    class State : MutableLiveData<ResultState>() {
        fun update(value: ResultState) {
            this.value = value
        }
    }
}
