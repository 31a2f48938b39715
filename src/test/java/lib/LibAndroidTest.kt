/*
 * Checks the app's Android and Koin helpers under Robolectric. It covers main-thread handlers and
 * the main dispatcher, a Koin parameter lookup backed by a SavedStateHandle, and the small
 * functions a setup module uses to find navigation controllers, parent views, saved-state owners
 * and dispatchers. Each check feeds a real or lightly built Android object and compares the
 * returned instance by identity.
 */
package lib

import android.os.*
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.*
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.android.handler.MainHandlers
import app.setup.*
import app.viewmodel.StoreProviderLookup
import java.lang.ref.WeakReference
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.koin.dsl.*
import org.robolectric.Shadows.shadowOf
import org.telnorex.bussantiago.R
import testutil.AppTest

class LibAndroidTest : AppTest() {
    @Test
    fun mainHandlers() {
        val looper = Looper.getMainLooper()
        val handler = MainHandlers.createHandler(looper)
        assertSame(looper, handler.looper)
        val message = Message.obtain(handler) {}
        handler.sendMessage(message)
        // Messages sent through the created handler are marked asynchronous.
        assertTrue(message.isAsynchronous)
        var ran: Thread? = null
        val job = CoroutineScope(Dispatchers.Default).launch {
            // Switches from a background thread to the main dispatcher and records which thread
            // runs the block.
            withContext(MainHandlers.mainDispatcher!!) { ran = Thread.currentThread() }
        }
        // The main looper runs posted work only when idled, so the loop idles it until the job
        // ends; the sleep gives the background thread time to post.
        while (job.isActive) { shadowOf(looper).idle(); Thread.sleep(5) }
        assertSame(looper.thread, ran)
    }

    @Test
    fun storeProviderLookupInKoin() {
        val store = SavedStateHandle()
        val koin = koinApplication { modules(module { factory { Pair(get<SavedStateHandle>(), get<String>()) } }) }.koin
        // The factory's calls for a SavedStateHandle and a String are answered from the lookup's
        // store and its value list.
        val pair = koin.get<Pair<*, *>> { StoreProviderLookup(store, listOf("v")) }
        assertSame(store, pair.first)
        assertEquals("v", pair.second)
    }

    @Test
    fun moduleHelpers() {
        val view = View(context())
        val nav = NavController(context())
        Navigation.setViewNavController(view, nav)
        assertSame(nav, navControllerFinder(view))
        view.setTag(R.id.nav_controller_view_tag, WeakReference(nav))
        // A view tag that holds a weak reference to the controller is resolved as well.
        assertSame(nav, navControllerFinder(view))
        assertTrue(navOptions(navOptionsBuilder).shouldLaunchSingleTop())
        // Each call builds a new initializer.
        assertNotSame(viewModelInitializer(CreationExtras.Empty), viewModelInitializer(CreationExtras.Empty))
        val parent = FrameLayout(context()).apply { addView(view) }
        assertSame(parent, parentViewGetter(view))
        // A view with no parent gives null.
        assertNull(parentViewGetter(parent))
        val owner = Fragment()
        view.setViewTreeSavedStateRegistryOwner(owner)
        assertSame(owner, savedStateOwnerGetter(view))
        assertSame(Dispatchers.IO, rendererFilter(Dispatchers.IO))
        // Dispatchers.IO passes through, while other context elements such as a Job here or
        // Unconfined below give null.
        assertNull(rendererFilter(Job()))
        assertSame(Dispatchers.IO, pageFilter(Dispatchers.IO))
        assertNull(pageFilter(Dispatchers.Unconfined))
    }
}
