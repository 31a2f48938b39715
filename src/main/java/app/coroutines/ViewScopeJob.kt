package app.coroutines

/** The job of a view's scope, cancelled when the view detaches. */
typealias ViewScopeJob = kotlinx.coroutines.Job
