package search

import common.Converters

// kind 0 publishes an error, any other value publishes the loaded list
internal class ResultConsumer(
    private val viewModel: SearchViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The cast throws if the value does not match the kind.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.result.value =
                Converters.errorState(value as Exception)

            else -> viewModel.result.value =
                Converters.successState(value as List<*>)
        }
    }
}
