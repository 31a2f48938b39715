package interaction

import runtime.StateValue
import scope.WorkScope

// Task that gathers the source's events into the state through collector kind 2.
fun pressCollectingTask(source: EventSource, state: StateValue): suspend WorkScope.() -> Unit = {
    val events = ArrayList<Any>()
    (source as SharedEventSource).events.collect(
        EventCollector(events, 2, state)
    )
}
