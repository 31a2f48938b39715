package state

/** Loading, failed or loaded; [handle] runs the callback that matches. */
sealed class LoadState {
    object Loading : LoadState()
    class Error(val error: Exception) : LoadState()
    class Success(val data: Any?) : LoadState()

    fun handle(onLoading: () -> Unit, onError: (Exception) -> Unit, onSuccess: (Any?) -> Unit) {
        when (this) {
            Loading -> onLoading()
            is Error -> onError(error)
            is Success -> onSuccess(data)
        }
    }
}
