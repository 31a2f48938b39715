/*
 * Waits for pointer events without end, on the Main pass when main is set and the Initial pass
 * otherwise. For events of type 3 or 4 it writes the icon into the host's icon property.
 */
package app.compose

class PointerEventLoop(
    private val main: Boolean,
    private val handler: PointerInputHost,
    private val icon: HoverIcon?,
) {
    suspend fun invoke(awaiter: PointerAwaiter) {
        var event = awaiter.await(if (main) PointerEventPass.Main else PointerEventPass.Initial)
        while (true) {
            if (event.type == 4 || event.type == 3) {
                // The host takes a non-null value for these event types.
                val host = handler as androidx.compose.ui.platform.PointerIconService
                // A null icon throws here, but only when one of those two event types arrives.
                icon!!
                host.icon = icon
            }
            event = awaiter.await(if (main) PointerEventPass.Main else PointerEventPass.Initial)
        }
    }
}
