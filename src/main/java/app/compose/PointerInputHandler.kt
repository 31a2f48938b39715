/*
 * Casts the scope to StateHolder and runs a new PointerEventLoop inside its awaitEvents block.
 */
package app.compose

class PointerInputHandler(
    private val main: Boolean,
    private val handler: PointerInputHost,
    private val icon: HoverIcon?,
) {
    suspend fun invoke(scope: PointerInputScope) {
        (scope as StateHolder).awaitEvents {
            PointerEventLoop(main, handler, icon).invoke(this)
        }
    }
}
