/*
 * Names the pointer-input types that other code works with: marker interfaces for the icon service
 * and the icon, an event carrying an integer type code, three ordered dispatch passes, and a scope
 * node whose awaitEvents runs a block with a PointerAwaiter receiver. The node's value is mutable
 * and untyped.
 */
package app.compose

/** Pointer-icon service (Compose `PointerIconService`). */
interface PointerInputHost

/** Pointer icon (Compose `PointerIcon`). */
interface HoverIcon

/** A pointer event; [type] 3 = Move, 4 = Enter. */
class PointerEvent(val type: Int)

/** Dispatch pass of a pointer event (Compose `PointerEventPass`). */
enum class PointerEventPass { Initial, Main, Final }

/** Waits for the next pointer event (Compose `AwaitPointerEventScope`). */
interface PointerAwaiter {
    suspend fun await(pass: PointerEventPass): PointerEvent
}

/** Pointer-input scope (Compose `PointerInputScope`). */
interface PointerInputScope

/** Pointer-input node: [value] holds the launching scope; [awaitEvents] runs a block on its events. */
interface StateHolder : PointerInputScope {
    var value: Any?

    suspend fun awaitEvents(block: suspend PointerAwaiter.() -> Unit)
}
