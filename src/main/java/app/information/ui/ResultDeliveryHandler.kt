/*
 * Converts a loader callback into an update of the holder's state. Kind 0 casts the data to
 * Exception and posts an error state. Any other kind casts it to a String of HTML and posts
 * success. A value of the wrong type throws ClassCastException.
 */
package app.information.ui

import factory.ResultStates

class ResultDeliveryHandler(
    private val callbackHolder: ResultHolder,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val exception = data as Exception
                callbackHolder.state.update(ResultStates.error(exception))
            }
            else -> {
                val html = data as String
                callbackHolder.state.update(ResultStates.success(html))
            }
        }
    }
}
