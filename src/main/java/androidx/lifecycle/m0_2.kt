package androidx.lifecycle

/** The saved-state handle a view model's definition receives. */
typealias m0_2 = SavedStateHandle
