package scope

/** Scope the collecting tasks run in. */
typealias WorkScope = kotlinx.coroutines.CoroutineScope
