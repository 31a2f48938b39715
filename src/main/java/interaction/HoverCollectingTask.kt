package interaction

import runtime.StateValue
import scope.WorkScope

// Task that gathers the source's events into the state through collector kind 0.
fun hoverCollectingTask(source: EventSource, state: StateValue): suspend WorkScope.() -> Unit = {
    val events = ArrayList<Any>()
    (source as SharedEventSource).events.collect(
        EventCollector(events, 0, state)
    )
}
