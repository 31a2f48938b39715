/*
 * Starts a new thread per call to run the use case, then posts one callback to a Handler on the
 * main looper, so both callbacks always run on the main thread. Results are told apart only by
 * whether they are an ErrorResult.
 */
package app.executor

import android.os.Handler
import android.os.Looper
import app.usecase.UseCase
import results.ErrorResult
import kotlin.concurrent.thread

/** Runs a use case off the main thread and hands its outcome back on the main thread. */
class TaskExecutor {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** onError gets the error of an ErrorResult, onSuccess the data of any other result. */
    fun execute(useCase: UseCase, request: Any?, onError: (Any?) -> Unit, onSuccess: (Any?) -> Unit) {
        thread {
            val result = useCase.invoke(request)
            mainHandler.post { if (result is ErrorResult) onError(result.error) else onSuccess(result.data) }
        }
    }
}
