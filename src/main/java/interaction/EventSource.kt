/*
 * Defines the interaction events and the source that carries them. Start events are plain objects
 * compared by identity, and each end event holds the start it closes. EventCollector uses that
 * start to drop the interaction from its open list.
 */
package interaction

import kotlinx.coroutines.flow.Flow

/** Source of interactions (Compose `InteractionSource`). */
interface EventSource

/** Interaction source whose [events] carry every interaction (Compose `MutableInteractionSource`). */
class SharedEventSource(val events: Flow<Any>) : EventSource

/** Hover interactions: an [Exit] ends its [Exit.enter]. */
class HoverInteraction {
    /**
     * Has no fields, so every instance is a distinct interaction.
     */
    class Enter

    class Exit(val enter: Enter)
}

/** Focus interactions: an [Unfocus] ends its [Unfocus.focus]. */
class FocusInteraction {
    class Focus

    class Unfocus(val focus: Focus)
}

/** Press interactions: a [Release] or [Cancel] ends its press. */
class PressInteraction {
    class Press

    class Release(val press: Press)

    class Cancel(val press: Press)
}
