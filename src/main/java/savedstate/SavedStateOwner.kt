package savedstate

/** An owner of a saved-state registry (androidx.savedstate's). */
typealias SavedStateOwner = androidx.savedstate.SavedStateRegistryOwner
