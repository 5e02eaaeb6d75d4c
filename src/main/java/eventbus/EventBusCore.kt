/*
 * Lets screens send values to each other by name through shared flows kept in two maps, one plain
 * and one sticky. An observer collects the single flow that its isSticky flag picks, inside the
 * owner's lifecycle, and relays each value on its own coroutine. A post waits for its delay, then
 * emits into both flows. A flow is created on first use by either side, so observing and posting
 * reach the same flow in either order.
 */
package eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.util.launchWhenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * App-wide event bus, obtained through viewmodel.AppViewModelFactory so every screen shares one
 * instance. Events are keyed by name, by convention the event class's name.
 */
class EventBusCore : ViewModel() {

    // A plain event reaches only the observers present when it is posted.
    private val eventFlows = HashMap<String, MutableSharedFlow<Any>>()

    // A sticky event is also replayed, the last one only, to an observer that comes later.
    private val stickyEventFlows = HashMap<String, MutableSharedFlow<Any>>()

    /**
     * The two maps are separate, so one name has a plain flow and a sticky flow that share nothing
     * except the posts sent to both.
     */
    private fun getEventFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> {
        val flows = if (isSticky) stickyEventFlows else eventFlows
        // The buffer lets a post go on past an observer whose owner is stopped; that one takes the
        // event once it is started again.
        return flows.getOrPut(eventName) {
            MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }
    }

    /**
     * Collects in the owner's lifecycleScope while it is at least minState and hands each event to
     * onReceived on the given dispatcher. The returned job ends with the owner.
     */
    fun <T> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit
    ): Job {
        return lifecycleOwner.launchWhenStateAtLeast(minState) {
            // Each value starts its own coroutine on dispatcher, so collection goes straight on
            // while onReceived runs; those child coroutines belong to the collecting job and end
            // with it.
            getEventFlow(eventName, isSticky).collect { value ->
                launch(dispatcher) {
                    // The cast is unchecked at this point, so any value posted under this name
                    // must be a T.
                    @Suppress("UNCHECKED_CAST")
                    onReceived(value as T)
                }
            }
        }
    }

    /**
     * The same, keyed by T's class name and not sticky.
     */
    inline fun <reified T> observeEvent(
        lifecycleOwner: LifecycleOwner,
        lifecycleState: Lifecycle.State,
        lifecycleScope: CoroutineDispatcher,
        noinline onReceived: (T) -> Unit
    ): Job {
        // The name is T's binary class name, so a poster must pass that same string, such as
        // SomeEvent::class.java.name. This overload always reads the plain flow.
        return observeEvent(lifecycleOwner, T::class.java.name, lifecycleState, lifecycleScope, false, onReceived)
    }

    /**
     * Emits after timeMillis to the plain and the sticky observers of eventName.
     */
    fun postEvent(eventName: String, value: Any, timeMillis: Long) {
        // This runs in viewModelScope, so a post still waiting out its delay is dropped once the
        // ViewModel is cleared.
        viewModelScope.launch {
            delay(timeMillis)
            // The plain flow gets the value first, then the sticky one. Because of the unbounded
            // buffer, emit never suspends, and the sticky flow keeps the value for later observers
            // even when no one observes now.
            getEventFlow(eventName, false).emit(value)
            getEventFlow(eventName, true).emit(value)
        }
    }
}
