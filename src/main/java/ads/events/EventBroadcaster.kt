/*
 * Runs an action on each added listener in insertion order, and the copy-on-write list makes each
 * dispatch walk a snapshot.
 */
package ads.events

import java.util.concurrent.CopyOnWriteArrayList

class EventBroadcaster {

    @JvmField
    val activeListeners = CopyOnWriteArrayList<Any?>()

    fun addListener(listener: Any?) {
        activeListeners.add(listener)
    }

    fun dispatch(action: (Any?) -> Any?) {
        activeListeners.forEach { action(it) }
    }
}
