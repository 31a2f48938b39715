/*
 * Models a load as exactly one of three states. fold and handle dispatch with an exhaustive when
 * over the sealed subclasses, so exactly one callback runs, and a new subclass would stop that
 * when from compiling.
 */
package state

/** A screen's load state: loading, failed with an error, or loaded with data. */
sealed class ResultState {
    /**
     * A singleton, so every loading state is the same instance.
     */
    object Loading : ResultState()
    class Error(val error: Exception) : ResultState()
    class Success(val data: Any?) : ResultState()

    /** Runs the callback that matches this state. */
    fun fold(onLoading: () -> Unit, onError: (Exception) -> Unit, onSuccess: (Any?) -> Unit) = when (this) {
        is Loading -> onLoading()
        is Error -> onError(error)
        is Success -> onSuccess(data)
    }

    /** The same as [fold], under the name the search screen calls. */
    fun handle(onLoading: () -> Unit, onError: (Exception) -> Unit, onSuccess: (Any?) -> Unit) =
        fold(onLoading, onError, onSuccess)
}
