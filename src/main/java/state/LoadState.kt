package state

/** The search screen's name for [ResultState]. */
typealias LoadState = ResultState
