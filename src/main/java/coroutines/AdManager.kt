/*
 * Native ad preload cache, keyed by ad unit and layout. load and loadHighFloor send requests for a
 * slot unless a load is already running there; each request gets an AdCallbackRelay over the
 * slot's AdEntry and an EventBroadcaster filled with the slot's listeners as they are at that
 * moment. Screens take ads with pollOrAwaitAd or highFloorAd. These return a queued ad at once, or
 * suspend on the entry's event flow until the next ad arrives or the load ends.
 */
package coroutines

import ads.callbacks.AppNativeAd
import ads.events.EventBroadcaster
import ads.events.EzAdManager
import ads.events.HighFloorNativeListener
import ads.events.RewardedEventForwarder
import android.app.Activity
import app.nativead.AdCallbackRelay
import kotlinx.coroutines.flow.first

/** A cache slot: one ad unit shown in one native layout. */
data class AdKey(val id: String, val layoutId: Int)

/**
 * The native ads preloaded for one [AdKey], and the screens listening to them. A load of n ads
 * counts each answer; when all have answered, [AllLoaded] is sent.
 */
class AdEntry(val key: AdKey) {
    /**
     * The oldest ad is at the head: poll takes from the front, and trim drops from the front.
     */
    val queue = ArrayDeque<AppNativeAd>()
    /**
     * A read-only view of queue itself, not a copy, so it changes as ads are taken.
     */
    val ads: List<AppNativeAd>
        get() = queue
    /**
     * load resets counter to 0 and limit to the request count (3 for three ads) before any request
     * goes out, so a new load's answers are counted from zero.
     */
    val counter = java.util.concurrent.atomic.AtomicInteger(0)
    val limit = java.util.concurrent.atomic.AtomicInteger(0)
    /**
     * The per-slot gate. compareAndSet in load lets only one load run at a time, and poll waits on
     * events only while this is true.
     */
    val loading = java.util.concurrent.atomic.AtomicBoolean(false)
    val isLoading get() = loading

    /** The screens' callbacks; they hear the clicks and impressions of the cached ads. */
    val listeners: MutableList<Any?> = java.util.concurrent.CopyOnWriteArrayList()
    /**
     * extraBufferCapacity 16 lets tryEmit succeed while a collector is slow, up to 16 pending
     * events. With no collector at all the event is dropped, so poll only sees events sent after
     * it starts collecting.
     */
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun addListener(listener: Any?) {
        // A listener already present (by equals) is skipped, so a screen that registers twice is
        // called once.
        if (listener !in listeners) listeners.add(listener)
    }

    /** Drops ads beyond the cache size, oldest first. */
    fun trim() {
        // With MAX_CACHED 2 and four queued ads, the two oldest are removed and the newest two
        // stay.
        while (queue.size > MAX_CACHED) queue.removeFirst()
    }

    fun onEvent(event: Any) {
        // tryEmit does not suspend; if 16 events are already pending for a collector, it returns
        // false and this event is lost.
        events.tryEmit(event)
    }

    private companion object {
        const val MAX_CACHED = 2
    }
}

/** Sent when every ad of a load has answered. */
object AllLoaded

/** Sent when one ad of a load has arrived. */
class AdLoadedAction(val ad: AppNativeAd)

/** How a slot refills the cache after it has shown a cached ad: one more ad. */
class RetryPolicy(val count: Int = 1)

/** The native ad preload cache, shared by every screen. */
class AdManager private constructor() {
    /**
     * One entry per AdKey. A high-floor slot's key joins both unit ids into one string.
     */
    val adEntries = java.util.concurrent.ConcurrentHashMap<AdKey, AdEntry>()

    /**
     * getOrPut on a ConcurrentHashMap may run the factory twice under contention but stores only
     * one entry. Every lookup, including the getters below, creates an empty entry for a slot that
     * was never loaded.
     */
    private fun entry(id: String, layoutId: Int) = adEntries.getOrPut(AdKey(id, layoutId)) { AdEntry(AdKey(id, layoutId)) }

    /** Loads [count] ads for the slot into the cache. */
    fun load(activity: Activity, id: String, layoutId: Int, count: Int) {
        val entry = entry(id, layoutId)
        // A second call while a load runs returns at once, so its count is ignored and no extra
        // requests go out.
        if (!entry.loading.compareAndSet(false, true)) return
        // The reset comes before the requests are sent, so an answer that arrives quickly is
        // counted in this load.
        entry.counter.set(0)
        entry.limit.set(count)
        repeat(count) {
            // Each request gets its own relay and forwarder, but all share this entry. The
            // broadcaster copies the listener list as it is now, so screens added later hear
            // nothing from this load.
            EzAdManager.instance.loadNativeAd(activity, id, RewardedEventForwarder(AdCallbackRelay(entry, 1), broadcaster(entry)))
        }
    }

    /** As [load], from the high-floor unit first, falling back to the normal one. */
    fun loadHighFloor(activity: Activity, highFloorId: String, id: String, layoutId: Int) {
        // The key joins the two ids in order, so "hf" and "n" give "hfn". highFloorAd must be
        // called with the same pair in the same order to find these ads.
        val entry = entry(highFloorId + id, layoutId)
        if (!entry.loading.compareAndSet(false, true)) return
        entry.counter.set(0)
        // Only one ad is requested, from highFloorId. HighFloorNativeListener receives the same
        // callback together with the normal id.
        entry.limit.set(1)
        val callback = RewardedEventForwarder(AdCallbackRelay(entry, 1), broadcaster(entry))
        EzAdManager.instance.loadNativeAd(activity, highFloorId, HighFloorNativeListener(callback, EzAdManager.instance, activity, id))
    }

    private fun broadcaster(entry: AdEntry) = EventBroadcaster().also { it.activeListeners.addAll(entry.listeners) }

    /** A cached ad, or the next one of a load under way; null when none is cached or coming. */
    suspend fun pollOrAwaitAd(id: String, layoutId: Int): AppNativeAd? = poll(entry(id, layoutId))

    suspend fun highFloorAd(highFloorId: String, id: String, layoutId: Int): AppNativeAd? = poll(entry(highFloorId + id, layoutId))

    private suspend fun poll(entry: AdEntry): AppNativeAd? {
        // A cached ad is handed out at once, with no wait.
        entry.queue.removeFirstOrNull()?.let { return it }
        // With no queued ad and no load running, nothing can arrive, so null is returned at once.
        if (!entry.loading.get()) return null
        // first suspends until an ad arrives or the load ends, skipping other event types. The
        // flow keeps no replay, so events sent before collecting began are not seen.
        val event = entry.events.first { it is AdLoadedAction || it === AllLoaded }
        // The ad is taken from the queue rather than from the event, so if another caller has
        // already taken it, this returns null.
        return if (event is AdLoadedAction) entry.queue.removeFirstOrNull() else null
    }

    /**
     * Returns the entry's live list, not a copy; each later load copies whatever it holds at that
     * time.
     */
    fun broadcasters(layoutId: Int, id: String): List<Any?> = entry(id, layoutId).listeners

    fun highFloorBroadcasters(layoutId: Int, highFloorId: String, id: String): List<Any?> = entry(highFloorId + id, layoutId).listeners

    /**
     * The second argument is used as the key's layoutId.
     */
    fun broadcaster(adId: String, cacheSize: Int): AdEntry? = entry(adId, cacheSize)

    fun highFloorBroadcaster(layoutId: Int, highFloorId: String, id: String): AdEntry? = entry(highFloorId + id, layoutId)

    companion object {
        // lazy creates the single instance on first access, synchronised by default, so all the
        // accessors below return the same object.
        private val INSTANCE by lazy { AdManager() }

        @JvmStatic
        fun instance(): AdManager = INSTANCE

        @JvmStatic
        fun getInstance(): AdManager = INSTANCE

        /** The companion itself, as AppUtils.preloadAd reaches the cache. */
        @JvmStatic
        val holder: Companion
            get() = this
    }
}
