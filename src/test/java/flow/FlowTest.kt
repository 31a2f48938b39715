/*
 * Unit-tests the slot pool, the shared buffer and the state holders directly, driving emitters and
 * collectors inside runBlocking. Undispatched launches let each emitter run until it suspends
 * before the test goes on. Assertions read internal fields such as slot indices, buffer cells and
 * slot states, to pin down when an emitter waits and when it is resumed.
 */
package flow

import app.flow.*
import ext.Extensions
import flows.DerivedFlow
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import testutil.AppTest
import sharedflow.FlowDefaults

// In Robolectric's sandbox: a coroutine's exception handling reaches android.os.Build.
@Suppress("UNCHECKED_CAST")
class FlowTest : AppTest() {
    @Test fun poolHandsOutReusesAndGrows() {
        val pool = StateHolder(0)
        // Three slots that are all in use must be three distinct objects.
        val taken = List(3) { pool.allocateSlot() }
        assertEquals(3, taken.toSet().size)
        taken.forEach(pool::freeSlot)
        // Once all three are freed, the next allocation reuses the first slot rather than making a
        // new one.
        assertSame(taken[0], pool.allocateSlot())
        // The default strategy returns the new value, here 2.
        assertEquals(2, FlowDefaults.defaultStrategy(1, 2, null))
    }

    @Test fun collectorSlotStartsAtReplayAndFreeingResumesEmitter() = runBlocking {
        val buf = SharedBuffer(1, 0)
        buf.handle(1); buf.handle(2)
        // After two emissions the new collector starts at index 1, the latest value, and sets the
        // minimum index to 1.
        val slot = buf.allocateSlot() as SlotSource
        assertEquals(1L, slot.index); assertEquals(1L, buf.minCollectorIndex)
        // With that collector not yet reading, emitting 3 suspends the emitter.
        val emitter = launch(start = CoroutineStart.UNDISPATCHED) { buf.handle(3) }
        assertTrue(emitter.isActive)
        // Freeing the only collector releases the suspended emitter, which completes after one
        // yield.
        buf.freeSlot(slot); yield()
        assertTrue(emitter.isCompleted)
    }

    @Test fun cancelledEmitterClearsItsCell() = runBlocking {
        val buf = SharedBuffer(1, 0)
        val slot = buf.allocateSlot()
        buf.handle(1)
        val job = launch(start = CoroutineStart.UNDISPATCHED) { buf.handle(2) }
        // The suspended emitter occupies cell 1 of the buffer.
        val emitter = buf.buffer[1] as SlotReleaser
        job.cancelAndJoin()
        // Cancelling the emitter clears its cell.
        assertNull(buf.buffer[1])
        buf.freeSlot(slot); buf.handle(3); buf.handle(4)
        val cells = buf.buffer.toList()
        emitter.dispose()
        // Disposing the emitter's handle after its cell has been reused leaves the buffer
        // unchanged.
        assertEquals(cells, buf.buffer.toList())
    }

    @Test fun stateSlotAndReadOnlyView() {
        val state = StateHolder(1)
        val slot = state.allocateSlot()
        // A newly taken state slot holds NONE, and a freed one holds null.
        assertSame(Extensions.NONE, StateSlot.STATE_UPDATER.get(slot))
        state.freeSlot(slot)
        assertNull(StateSlot.STATE_UPDATER.get(slot))
        state.value = 2
        // The read-only view reports the holder's current value.
        assertEquals(2, StepWrapper(state).value)
    }

    @Test fun valuesReachSuspendedCollectors() = runBlocking {
        val buf = SharedBuffer(1, 0); buf.handle(1)
        val state = StateHolder(0)
        val got = ResultHandler(null, FlowDefaults.defaultStrategy)
        val pause: suspend (Any?) -> Unit = { yield() }
        // Collects the state and the buffer into got through a stage that yields on every value.
        launch { DerivedFlow(state, buf).step(StageHandler(pause as Function2<Any?, Any?, Any?>, got)) }
        yield(); buf.handle(2)
        // Emitting 3 suspends while that collector is paused.
        val emitter = launch(start = CoroutineStart.UNDISPATCHED) { buf.handle(3) }
        assertTrue(emitter.isActive)
        val seen = mutableListOf<Any?>()
        launch { StepWrapper(state).step(FlowHandler { seen.add(it) }) }
        launch { ValueStep(suspend { yield(); 4 } as Function1<Any?, Any?>).step(state) }
        // Waits at most 5 s until got holds 3 and the second collector has seen two values.
        withTimeout(5000) { while (got.value != 3 || seen.size < 2) yield() }
        assertTrue(emitter.isCompleted)
        // The view's collector sees the initial 0 and then the 4 that ValueStep sets.
        assertEquals(listOf(0, 4), seen)
        // Two collectors are on the state: the combined flow and the view.
        assertEquals(2, state.activeCount)
        // Cancels the collectors that are still running, so runBlocking can return.
        coroutineContext.cancelChildren()
    }
}
