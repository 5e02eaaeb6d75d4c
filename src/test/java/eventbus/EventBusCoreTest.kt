/*
 * Checks how EventBusCore delivers events. An observer whose owner is resumed gets a posted event.
 * An observer added after the post gets that event only if it asked for sticky delivery, and only
 * once its owner reaches the state it named. Owner is a bare LifecycleOwner whose state the test
 * moves by hand.
 */
package eventbus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.state.AppContext
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.AppViewModelFactory
import testsupport.AppTest

class EventBusCoreTest : AppTest() {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    private lateinit var bus: EventBusCore

    @Before
    fun setUp() {
        // The app context is set up before the bus is created from the factory.
        AppContext.init(RuntimeEnvironment.getApplication())
        bus = AppViewModelFactory.create(EventBusCore::class.java)
    }

    @Test
    fun eventsReachResumedObserversAndOnlyStickyOnesReachLaterObservers() {
        val early = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val plain = mutableListOf<String>()
        // The final false asks for no sticky delivery; this owner is already resumed, so the next
        // post reaches it.
        bus.observeEvent<String>(early, "refresh", Lifecycle.State.RESUMED, Dispatchers.Main, false) { plain += it }
        idle()

        bus.postEvent("refresh", "first", 0L)
        idle()
        assertEquals(listOf("first"), plain)

        val late = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val latePlain = mutableListOf<String>()
        val lateSticky = mutableListOf<String>()
        bus.observeEvent<String>(late, "refresh", Lifecycle.State.RESUMED, Dispatchers.Main, false) { latePlain += it }
        // The same observation with sticky set to true.
        bus.observeEvent<String>(late, "refresh", Lifecycle.State.RESUMED, Dispatchers.Main, true) { lateSticky += it }
        idle()
        // Nothing is handed on before the owner reaches the state asked for.
        assertEquals(emptyList<String>(), lateSticky)

        late.registry.currentState = Lifecycle.State.RESUMED
        idle()
        // The plain late observer never gets the event posted before it was added; the sticky one
        // gets it once its owner is resumed.
        assertEquals(emptyList<String>(), latePlain)
        assertEquals(listOf("first"), lateSticky)
    }
}
