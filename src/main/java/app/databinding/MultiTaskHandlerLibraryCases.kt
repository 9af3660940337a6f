// The library cases of app.databinding.MultiTaskHandler, moved here intact and left out of the build
// (build-excludes.txt): emoji2's EditText helper, androidx.core's font request callback and its
// GradientColorInflaterCompat colour stops, Glide's GroupedLinkedMap, DiskCacheWriteLocker, cache
// directory factory and SourceGenerator callbacks, CameraX's future callbacks (completer, surface and
// camera-device release), Crashlytics' report-sending continuations and stream reader, jsoup's node
// printers, and an ad SDK's layout holder; nothing in the tree constructs these.
package app.databinding

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import a1.FutureCompleter
import app.ui.actions.TranslatorAction
import result.Result
import result.Callback as ResultCallback
import e0.StateEvent
import e0.SurfaceResult
import app.clicks.SpannableBuilder
import phrase.ClickAction
import h0.CameraSource
import app.async.FutureResultCallback
import app.async.FutureUtils
import app.async.TaskRunnable
import k8.Preconditions
import crashlytics.CrashLogger
import app.adapters.ReportController
import app.adapters.SendReportsTask
import app.adapters.ValueHolder
import o1.ContextCompat
import od.ReadableStream
import od.StreamConsumer
import p8.DebugLog
import app.conversion.ConversationFragment
import q7.SourceLoader
import r2.EmojiEditableProvider
import r2.EmojiInputWatcher
import r7.EntryKey
import r7.LinkedEntry
import s7.CacheDirectoryProvider
import s7.LockEntry
import sc.RequestListener
import app.permission.DetectLoadingDialog
import app.permission.FileLoadingDialog
import sm.SerializationError
import t.Transform
import u0.SurfaceReleaseCallback
import u7.LoadRequest
import ug.HtmlNodeVisitor
import vm.HtmlNode
import vm.HtmlOutputSettings
import w1.RequestCallback
import w1.RequestResult
import x.CameraController
import x.CameraStates
import x.CaptureSession
import xm.TraversalListener
import y.CameraDeviceCloser
import app.util2.AppUtils
import com.eztg.all.translator.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.valvivia.translateapp.data.model.Definition
import com.valvivia.translateapp.data.model.ValueObjectDetect
import com.valvivia.translateapp.domain.models.DictionaryInfo
import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity
import com.valvivia.translateapp.ui.select_file.SelectFileActivity
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

/**
 * One class serves many unrelated roles, chosen by kind and by which constructor ran. target and
 * extra hold the state of the active role, and each method casts them to the types it needs, so
 * calling a method whose casts do not match the stored objects throws ClassCastException.
 */
class MultiTaskHandlerLibraryCases : ResultCallback,
    FutureResultCallback<Any?>, SuccessContinuation<Any?, Any?>,
    StreamConsumer, com.bumptech.glide.load.data.d_2<Any?>,
    CacheDirectoryProvider, HtmlNodeVisitor,
    TraversalListener {
    /**
     * Fixed at construction; onFailure, onSuccess, then and toString branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the role's main object, such as the EditText, a listener, the sentinel head, the lock
     * map, a completer or the color array.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds the role's second object, such as the watcher, a Handler, the key index, the pool
     * holder, a transform or the stop positions.
     */
    @JvmField
    var extra: Any? = null

    // Installs the emoji text watcher and the shared editable factory on the field
    constructor(editText: EditText, expandEmoji: Boolean) {
        // No branch of onFailure, onSuccess, then or toString tests for 13; the value only records
        // which constructor ran.
        this.kind = 13
        this.target = editText
        // expandEmoji is handed to the watcher as is; this constructor does not read it itself.
        val watcher = EmojiInputWatcher(editText, expandEmoji)
        this.extra = watcher
        editText.addTextChangedListener(watcher)
        // The first null test skips locking once the shared provider exists; the second, under the
        // lock, stops two threads from both creating one.
        if (EmojiEditableProvider.instance == null) {
            val lock = EmojiEditableProvider.lock
            // The lock is the provider's shared object, so instances contend on it only until the
            // provider has been published.
            synchronized(lock) {
                if (EmojiEditableProvider.instance == null) {
                    val provider = EmojiEditableProvider()
                    try {
                        // The class is looked up without being initialized. If the lookup fails
                        // the throwable is swallowed, changeWatcherClass stays unset and the
                        // provider is still published.
                        EmojiEditableProvider.changeWatcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableProvider::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    EmojiEditableProvider.instance = provider
                }
            }
        }
        // Every EditText passed here gets the same factory instance.
        editText.setEditableFactory(EmojiEditableProvider.instance)
    }

    constructor(listener: RequestListener) {
        // postUpdate reads the two fields this constructor sets: extra as the Handler and target
        // as the callback.
        this.kind = 20
        // Callbacks go through a main-looper Handler, so postUpdate delivers on the main thread
        // whatever thread calls it.
        this.extra = Handler(Looper.getMainLooper())
        this.target = listener
    }

    /**
     * Kind 14 builds the grouped map: a sentinel head plus a key index. Kind 18 builds the lock
     * map and pool holder used by releaseLock. Every other kind gets two empty maps.
     */
    constructor(kind: Int) {
        // The kind passed in also decides which branch onSuccess, onFailure and then take later.
        this.kind = kind
        when (kind) {
            14 -> {
                // The sentinel carries a null key and holds no values; pollValue, putValue,
                // evictEntry and toString all start from it.
                this.target = LinkedEntry(null)
                // The key index, which finds a group without walking the list.
                this.extra = HashMap<EntryKey, LinkedEntry>()
            }

            18 -> {
                // Per-key lock entries, looked up by safe key in releaseLock.
                this.target = HashMap<String, LockEntry>()
                // releaseLock expects value to be an ArrayDeque of LockEntry, guarded by the
                // deque's own monitor.
                this.extra = ValueHolder(11)
            }

            else -> {
                this.target = HashMap<Any?, Any?>()
                this.extra = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(
        root: RelativeLayout,
        container: FrameLayout,
        binding: androidx.datastore.preferences.protobuf.t_2
    ) {
        this.kind = 0
        this.target = container
        this.extra = binding
    }

    constructor(camera: CameraSource) {
        // Kind 28 pairs the camera with a fresh live-data object held in extra.
        this.kind = 28
        this.target = camera
        val liveData = androidx.lifecycle.n0_2<Any?>()
        this.extra = liveData
        liveData.j(StateEvent(5, null))
    }

    constructor(completer: FutureCompleter<*>) {
        // Kind 3 completes this completer in onSuccess and onFailure.
        this.kind = 3
        // With the identity transform, onSuccess for kind 3 passes the result through unchanged.
        val function = FutureUtils.IDENTITY_FUNCTION
        this.target = completer
        this.extra = function
    }

    // Gradient colors with their stop positions
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        // Kind 9 holds the colors in target and the stop positions in extra, as two arrays of
        // equal length.
        this.kind = 9
        // positions must have at least as many items as colors, and elements must be Int and
        // Float, or the index access and casts throw. Positions beyond the color count are
        // ignored.
        val size = colors.size
        // With 2 colors and 3 positions, both arrays have length 2. From positions [0.0, 0.4,
        // 1.0], extra holds [0.0, 0.4].
        this.target = IntArray(size)
        this.extra = FloatArray(size)
        for (i in 0 until size) {
            (this.target as IntArray)[i] = colors[i] as Int
            (this.extra as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Stops 0 and 1 place the start color at the start and the end color at the end.
     */
    constructor(startColor: Int, endColor: Int) {
        this.kind = 9
        this.target = intArrayOf(startColor, endColor)
        this.extra = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * The center color sits at the midpoint, 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.kind = 9
        this.target = intArrayOf(startColor, centerColor, endColor)
        this.extra = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * With no name in extra the cache directory itself is returned; with a name, a File of that
     * name inside it. Null when the context reports no cache directory.
     */
    override fun getCacheFile(): File? {
        // target must be a Context and extra a String or null. Both are public fields, and none of
        // the constructors here stores a Context.
        val directory = (this.target as Context).cacheDir
        if (directory != null) {
            val filePath: String? = this.extra as String?
            if (filePath != null) {
                // For the name "img", the result is a child path named img under the cache
                // directory; nothing is created on disk.
                return File(directory, filePath)
            }
            return directory
        } else {
            return null
        }
    }

    /**
     * counter[0] is the write offset into the target array and advances by size only when read
     * returns normally; from offset 0, two reads of 512 leave it at 1024. The stream is closed in
     * every case, so each call consumes one stream.
     */
    override fun readInto(stream: ReadableStream, size: Int) {
        // extra must be an IntArray whose element 0 is the offset, and target must be the
        // destination ByteArray, sized for all reads.
        val counter = extra as IntArray
        try {
            // The return value of read is not used, so the offset always grows by exactly size.
            stream.read(target as ByteArray, counter[0], size)
            counter[0] += size
        } finally {
            stream.close()
        }
    }

    /**
     * Failures from a request that is no longer the generator's current loadingData (identity
     * compare) are ignored, so a stale fetch cannot report over a newer one.
     */
    override fun c(exception: Exception) {
        // extra is the SourceLoader that started the load, and target is the LoadRequest this
        // callback was made for.
        val generator = this.extra as SourceLoader
        val request = this.target as LoadRequest
        val loadingData = generator.loadingData
        // A null loadingData and a different request object both end the call silently.
        if (loadingData != null && loadingData === request) {
            val fetcher = request.fetcher
            // The failure is reported with the loader's original key, not the request's source
            // key.
            generator.callback.onFetcherFailed(generator.originalKey, exception, fetcher, fetcher.d())
        }
    }

    /**
     * Returns the value most recently added for key, or null when none is stored. A miss still
     * creates and links an empty entry, so the key stays tracked afterwards. When an entry already
     * exists the map keeps its original key and the passed key is handed to offer().
     */
    fun pollValue(key: EntryKey): Any? {
        // extra is the key index and target is the sentinel head, as set up by the kind 14
        // constructor.
        val map = extra as HashMap<EntryKey, LinkedEntry>
        var entry = map[key]
        // The unlink below needs prev and next to be non-null on a new entry, so LinkedEntry(key)
        // must start linked, for example to itself.
        if (entry == null) {
            entry = LinkedEntry(key)
            map[key] = entry
        } else {
            key.offer()
        }

        // Move the entry to the head of the list
        val previous = entry.prev
        // Because the entry is unlinked first, an entry already next to the head is simply
        // relinked in the same place.
        previous.next = entry.next
        entry.next.prev = previous
        // Linking right after the head sentinel keeps the list ordered from most recently polled
        // (head.next) to least recently used (head.prev), the end evictEntry starts from.
        val head = target as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry

        // Remove and return the last value
        val values = entry.values
        val size = if (values != null) values.size else 0
        // With values [a, b, c] this returns c and leaves [a, b]. An empty or null list returns
        // null and keeps the entry.
        return if (size > 0) entry.values.removeAt(size - 1) else null
    }

    /**
     * Same staleness guard as the failure path. A non-null item whose data source is cacheable is
     * parked in dataToCache and the job rescheduled; null items and uncacheable sources go
     * straight to onFetcherReady.
     */
    override fun f(item: Any?) {
        val generator = this.extra as SourceLoader
        val request = this.target as LoadRequest
        val loadingData = generator.loadingData
        if (loadingData != null && loadingData === request) {
            val cacheStrategy = generator.helper.diskCacheStrategy
            if (item != null && cacheStrategy.isDataCacheable(request.fetcher.d())) {
                // dataToCache is assigned before reschedule is called, so it is already in place
                // when reschedule starts.
                generator.dataToCache = item
                generator.callback.reschedule()
            } else {
                val fetcher = request.fetcher
                // This path passes the request's source key and the loader's original key
                // together, while the failure path has only the original key.
                generator.callback.onFetcherReady(
                    request.sourceKey,
                    item,
                    fetcher,
                    fetcher.d(),
                    generator.originalKey
                )
            }
        }
    }

    /**
     * resultCode 0 delivers data.value; any other code goes to the error runnable together with
     * that code.
     */
    fun postUpdate(data: RequestResult) {
        val resultCode = data.resultCode
        val handler = this.extra as Handler
        val callback = this.target as RequestCallback
        if (resultCode == 0) {
            // The TaskRunnable is built with kind 25, the callback and the value. It runs later on
            // the handler's thread, not during postUpdate.
            handler.post(TaskRunnable(25, callback, data.value))
        } else {
            // For example, resultCode 2 posts a runnable carrying 2 and the callback, and
            // data.value is not passed on.
            handler.post(com.google.android.material.datepicker.i_2(resultCode, 4, callback))
        }
    }

    /**
     * Adds value to the group for key. A new key is linked just before the head, at the least
     * recently used end, so a group that has been put but never polled is evicted first. Values of
     * one key act as a stack: pollValue and evictEntry both take the last one added.
     */
    fun putValue(key: EntryKey, value: Any?) {
        // This method uses the same two fields as pollValue, so the kind 14 constructor must have
        // run.
        val map = this.extra as HashMap<EntryKey, LinkedEntry>
        var entry = map[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.next = entry
            entry.prev = entry
            // Link the new entry right before the head
            val head = this.target as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            // This last assignment points the old tail at the new entry. On an empty list the old
            // tail is the head itself, so head.next also becomes the entry.
            entry.prev.next = entry
            map[key] = entry
        } else {
            key.offer()
        }

        // The values list is created lazily; pollValue, evictEntry and toString treat null as
        // empty.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        // For example, putting x and then y under one key leaves [x, y], and the next pollValue
        // returns y.
        entry.values.add(value)
    }

    /**
     * Drops one holder of the per-key lock. Throws if safeKey has no entry or its count is already
     * below 1. At a count of 0 the entry leaves the map and returns to the pool if the pool holds
     * fewer than 10. The unlock itself runs only after the monitor on this is released.
     */
    fun releaseLock(safeKey: String?) {
        val lockEntry = synchronized(this) {
            // The map lookup, the count change and the removal all happen under the monitor on
            // this, so two releases of one key cannot interleave.
            val found = (target as HashMap<String?, LockEntry>)[safeKey]

            // Attempt to get the LockEntry from the map, throw an exception if not found
            Preconditions.checkNotNull(found, "Argument must not be null")
            val entry = found as LockEntry
            val interestedThreads = entry.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + entry.interestedThreads)
            }

            // Check if the interested thread count reached zero
            entry.interestedThreads = interestedThreads - 1
            // For example, a count of 2 becomes 1 and the entry stays mapped, while a count of 1
            // becomes 0 and the entry is removed below.
            if (entry.interestedThreads == 0) {
                // Remove the lockEntry from the map
                val removed = (target as HashMap<String?, LockEntry>).remove(safeKey) as LockEntry
                // The map must still hold this very entry under safeKey; any other object means
                // the counts and the map have diverged.
                if (removed != entry) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }

                // Access the lockEntryPool safely
                val lockEntryPool = extra as ValueHolder
                // Access to the pool is guarded by the deque's own monitor, nested inside the one
                // on this.
                synchronized(lockEntryPool.value as ArrayDeque<LockEntry>) {
                    if ((lockEntryPool.value as ArrayDeque<LockEntry>).size < 10) {
                        (lockEntryPool.value as ArrayDeque<LockEntry>).offer(removed)
                    }
                }
            }
            entry
        }
        lockEntry.lock.unlock()
    }

    /**
     * Kinds 3 and 21 forward the failure to the completer, kind 27 ignores it, and every other
     * kind throws IllegalStateException wrapping the cause.
     */
    override fun onFailure(throwable: Throwable) {
        when (this.kind) {
            3, 21 -> {
                (this.target as FutureCompleter<*>).setException(throwable)
                return
            }

            // Kind 22 also throws, with its own message naming the surface release future.
            22 -> {
                throw IllegalStateException(
                    "SurfaceReleaseFuture did not complete nicely.", throwable
                )
            }

            27 -> {}
            else -> {
                throw IllegalStateException(
                    "Future should never fail. Did it get completed by GC?", throwable
                )
            }
        }
    }

    /**
     * Branches on kind: 3 and 21 complete the completer, 22 releases a SurfaceTexture, 27 drops a
     * capture session, and every other kind releases a Surface and a SurfaceTexture.
     */
    override fun onSuccess(item: Any?) {
        when (this.kind) {
            3 -> {
                val completer = this.target as FutureCompleter<Any?>
                try {
                    // apply runs inside the try, so a transform that throws and a set that throws
                    // both end in setException.
                    completer.set((this.extra as Transform<Any?, Any?>).apply(item))
                } catch (exception: Throwable) {
                    // An exception from the transform completes the future exceptionally instead
                    // of escaping to the caller.
                    completer.setException(exception)
                }
                return
            }

            21 -> {
                (this.target as FutureCompleter<Any?>).set(this.extra)
                return
            }

            22 -> {
                com.facebook.appevents.m_2.f(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (item as SurfaceResult).resultCode != 3
                )

                // The message is logged before release, so it appears even if release throws.
                DebugLog.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (this.target as SurfaceTexture).release()

                val implementation = (this.extra as SurfaceReleaseCallback).implementation
                // Only the field on the callback's implementation is cleared; the SurfaceTexture
                // released just above is the one held in target.
                if (implementation.detachedSurfaceTexture != null) {
                    implementation.detachedSurfaceTexture = null
                }
                return
            }

            27 -> {
                val camera = this.extra as CameraController
                camera.releasedSessions.remove(this.target as CaptureSession)
                // Ordinal 4, or 6 with errorCode 0, keeps the device open without calling
                // canCloseDevice, because the && short-circuits first.
                val state = CameraStates.ordinalOf(camera.state)
                // The device is closed only when the state ordinal is 5 or 7, or 6 with a non-zero
                // errorCode, and canCloseDevice() agrees.
                if ((state == 5 || (if (state != 6) state == 7 else camera.errorCode != 0)) && camera.canCloseDevice()) {
                    val device: CameraDevice? = camera.cameraDevice
                    if (device != null) {
                        CameraDeviceCloser.close(device)
                        // Clearing the reference keeps a later completion from closing the same
                        // device again.
                        camera.cameraDevice = null
                    }
                }
                return
            }

            else -> {
                (this.target as Surface).release()
                (this.extra as SurfaceTexture).release()
                return
            }
        }
    }

    /**
     * Walks from the least recently used group toward the head and removes one value from the
     * first group that still has one. Groups found empty on the way are unlinked and dropped from
     * the map. Returns null when every group is empty.
     */
    fun evictEntry(): Any? {
        val head = target as LinkedEntry
        var entry = head.prev

        // For example, if the least recently used group is empty and the next one holds [x, y],
        // the first group is unlinked and dropped from the map, and y is returned.
        while (entry != head) {
            val values = entry.values
            val size = if (values != null) values.size else 0
            var removed: Any? = null
            if (size > 0) {
                removed = entry.values.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // Unlink the entry once it holds no more values
            entry.prev.next = entry.next
            entry.next.prev = entry.prev

            // Each dropped group leaves both the list and the key index, so a later pollValue or
            // putValue for that key starts a fresh group.
            val map = extra as HashMap<EntryKey, LinkedEntry>
            val key = entry.key
            map.remove(key)
            (key as EntryKey).offer()

            // The unlinked entry still holds its prev pointer, so this steps on to the next older
            // group.
            entry = entry.prev
        }
        // Reached when the walk comes back round to the head, which also covers an empty list.
        return null
    }

    /**
     * Here target must be a StringBuilder, while printNode accepts any Appendable; both use extra
     * as the output settings.
     */
    override fun appendTo(node: HtmlNode, depth: Int) {
        try {
            // IOException from the appendable is rethrown as the unchecked SerializationError.
            node.appendHead(this.target as StringBuilder, depth, this.extra as HtmlOutputSettings)
        } catch (e: IOException) {
            throw SerializationError(e)
        }
    }

    override fun printNode(node: HtmlNode, depth: Int) {
        // Text nodes are skipped on the way out; only other nodes get appendTail.
        if (!node.nodeName().equals("#text")) {
            try {
                node.appendTail(this.target as Appendable, depth, this.extra as HtmlOutputSettings)
            } catch (e: IOException) {
                throw SerializationError(e)
            }
        }
    }

    /**
     * Kind 4 sends the cached reports when the settings are non-null. Every other kind submits a
     * SendReportsTask to the controller's background worker and returns that worker's task.
     */
    override fun then(item: Any?): Task<Any?> {
        when (this.kind) {
            4 -> {
                val task: Task<Any?>
                // Without settings nothing is sent and an already completed null task is returned,
                // so the chain still proceeds.
                if (item == null) {
                    // A null item means no settings arrived. The warning goes to the default
                    // logger with no throwable.
                    CrashLogger.DEFAULT.warn("Received null app settings at app startup. Cannot send cached reports", null)
                    task = Tasks.forResult<Any?>(null)
                } else {
                    val sendTask = this.extra as SendReportsTask
                    // The controller is reached through the task's owner, a MultiTaskHandler, not
                    // through this object, and beforeSendingReports runs before sendReports.
                    ReportController.beforeSendingReports((sendTask.owner as MultiTaskHandler).extra as ReportController)
                    val owner = sendTask.owner as MultiTaskHandler
                    (owner.extra as ReportController).reportingCoordinator.sendReports(this.target as Executor, null)
                    (owner.extra as ReportController).unsentReportsHandled.trySetResult(null)
                    // Both branches finish with Tasks.forResult(null), so the task returned here
                    // is already complete when then returns.
                    task = Tasks.forResult<Any?>(null)
                }
                return task
            }

            else -> {
                // The Boolean may be null. The new task's owner is this handler, whose extra is
                // the ReportController that kind 4 reads back through sendTask.owner.
                val send = item as Boolean?
                return (this.extra as ReportController).backgroundWorker.submitTask(SendReportsTask(0, this, send)) as Task<Any?>
            }
        }
    }

    /**
     * Only kind 14 has a custom form. Groups print from head.next onward, e.g. two groups holding
     * 2 and 0 values give "GroupedLinkedMap( {a:2}, {b:0} )".
     */
    override fun toString(): String {
        // Other kinds fall back to the default string from Any.
        if (this.kind != 14) return super.toString()

        val sb = StringBuilder()
        sb.append("GroupedLinkedMap( ")

        val head = target as LinkedEntry
        // Printing starts at head.next, the most recently polled group, and stops before reaching
        // the head again.
        var current = head.next
        var hasMore = false

        // Iterate through the linked list, appending each entry's details
        while (current != head) {
            // Each group prints as {key:count}, where count is the number of values it holds, not
            // the values themselves.
            sb.append('{').append(current.key).append(':')
                .append(if (current.values != null) current.values.size else 0).append("}, ")
            current = current.next
            hasMore = true
        }

        // Remove the last ", " separator if there were entries
        if (hasMore) {
            // Drops the trailing ", " left by the last entry.
            sb.delete(sb.length - 2, sb.length)
        }

        // An empty list prints "GroupedLinkedMap(  )" with two spaces, because nothing is deleted.
        return sb.append(" )").toString()
    }
}
