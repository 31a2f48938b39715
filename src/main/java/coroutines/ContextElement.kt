package coroutines

/** A coroutine context element (Kotlin's own). */
typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
