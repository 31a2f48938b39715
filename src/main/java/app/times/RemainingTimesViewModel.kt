/*
 * Backs a stop's arrival-times screen. load starts two independent executor tasks, one for the
 * times and one for the favourite mark. Both report failure through the shared error LiveData.
 * toggleFavorite reads the current mark to choose between adding and removing the stop, and writes
 * the new mark only once the change succeeds.
 */
package app.times

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.executor.TaskExecutor
import app.transit.BusStopFavorite
import app.transit.BusStopRemainingTimes
import app.usecase.AddFavoriteUseCase
import app.usecase.IsFavoriteUseCase
import app.usecase.RemainingTimesUseCase
import app.usecase.RemoveFavoriteUseCase

/** Loads a stop's arrival times and favourite mark; keeps or drops the stop as a favourite. */
class RemainingTimesViewModel(
    private val remainingTimesUseCase: RemainingTimesUseCase,
    private val isFavoriteUseCase: IsFavoriteUseCase,
    private val addFavoriteUseCase: AddFavoriteUseCase,
    private val removeFavoriteUseCase: RemoveFavoriteUseCase,
    private val executor: TaskExecutor,
) : ViewModel() {
    val times = MutableLiveData<BusStopRemainingTimes>()
    val favorite = MutableLiveData<Boolean>()
    val error = MutableLiveData<Exception?>()

    /**
     * One handler serves every task, so the last failure reported is the one in error.
     */
    private val onError: (Any?) -> Unit = { error.value = it as Exception }

    fun load(code: String) {
        // Clears an earlier error before the reload, so a screen showing it can hide it.
        error.value = null
        executor.execute(remainingTimesUseCase, code, onError) { times.value = it as BusStopRemainingTimes }
        // Runs independently of the times request, so the mark may arrive before or after them.
        executor.execute(isFavoriteUseCase, code, onError) { favorite.value = it as Boolean }
    }

    /** Keeps the stop when it is not a favourite, else drops it; the mark follows on success. */
    fun toggleFavorite(code: String, name: String) {
        // A mark not loaded yet (null) counts as not a favourite, so the toggle then adds the
        // stop.
        val keep = favorite.value != true
        val useCase = if (keep) addFavoriteUseCase else removeFavoriteUseCase
        // A failure leaves the mark unchanged and sets error instead.
        executor.execute(useCase, BusStopFavorite(code, name), onError) { favorite.value = keep }
    }
}
