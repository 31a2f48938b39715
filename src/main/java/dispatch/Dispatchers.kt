/*
 * These are aliases only, so values of these names are kotlinx.coroutines dispatchers.
 */
package dispatch

/** kotlinx.coroutines' dispatcher types under the names the app uses. */
typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
typealias ExecutorDispatcher = kotlinx.coroutines.ExecutorCoroutineDispatcher
