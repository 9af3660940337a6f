// The library members of app.dispatch2.DispatchAdapter, moved here intact and left out of the
// build (build-excludes.txt): CameraX's capture-session surface check, zoom and still-capture
// commands, Media3's track-info list, Firebase's traced ComponentFactory and an unidentified
// model-file download callback, under invented names for classes that aren't served; nothing in
// the tree constructs these.
package app.dispatch2

import android.os.Trace
import app.async.AsyncTransform
import app.async.FailedFuture
import app.async.Futures
import app.camera.CaptureSession
import app.camera.ShowAdCallback
import app.collect.ImmutableItems
import app.collect.ListBuilder
import app.components.ComponentEntry
import app.components.ComponentFactory
import app.databinding.CollectionBaseBinding
import app.permission.LoadingDialog
import app.download.DownloadOwner
import app.download.DownloadSlave
import app.file.FileListener
import app.futures.CompleterResolver
import app.futures.ResultCompleter
import app.log.Logger
import app.media.TrackSet
import app.nativead.CreateLoad
import app.nativead.NativeAdLoader
import app.session.AdSessionStore
import app.state.ZoomState
import app.surface.CompanionHelper
import app.surface.SurfaceClosedError
import app.surface.SurfaceHandle
import app.task.CancellableFuture
import app.tasks2.TaskRunnable
import app.zoom.ZoomController
import com.valvivia.translateapp.domain.models.DictionaryList
import com.valvivia.translateapp.ui.dictionary.DictionaryNewResultActivity
import java.io.File
import java.util.concurrent.Executor

class DispatchAdapterLibraryCases(
    val type: Int,
    val target: Any?,
    val arg: Any?,
) : TrackInfoFactory, CompleterResolver, AsyncTransform, ComponentFactory,
    FileListener {
    /**
     * Type 6 takes neither branch in dispatchCommand or onResult.
     */
    constructor(arg: String, target: ComponentEntry) : this(6, target, arg)

    /**
     * Serves as a download callback: target must be a DownloadSlave and arg a DownloadOwner or
     * null, and any other target type fails the cast with ClassCastException before a field is
     * set.
     */
    override fun onFileReady(file: File) {
        // owner and file are set before onReady runs, so the callback sees both.
        val slave = target as DownloadSlave
        slave.owner = arg as DownloadOwner?
        slave.file = file
        // Reading onReady into a local once means the null check and the run act on the same
        // value; when it is null the fields are still set and nothing else happens.
        val h = slave.onReady
        h?.run()
    }

    /**
     * Turns a resolved surface list into a future: a null input list throws at the !! below, and
     * every other input yields either a failed future or one that already holds the value.
     */
    override fun apply(input: Any?): CancellableFuture {
        val list = input as List<*>?
        val session = target as CaptureSession
        Logger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface...done")
        val result: CancellableFuture
        // A null entry marks a surface that failed to resolve; the first one fails the whole
        // session with that surface.
        if (list!!.contains(null)) {
            // arg is a list parallel to the input, so the index of the null entry selects the
            // matching surface handle.
            val indexOf = list.indexOf(null as Any?)
            // arg must be at least as long as the input list; with input [s0, null, s2] indexOf
            // gives 1, so arg[1] becomes the surface reported in the error.
            val surface = (arg as List<*>?)!![indexOf] as SurfaceHandle?
            val error = SurfaceClosedError(
                "Surface closed",
                surface
            )
            result = FailedFuture(error, 1)
        } else {
            // Checked after the null test, so an empty list fails with this message rather than as
            // a closed surface.
            if (list.isEmpty()) {
                val e = IllegalArgumentException("Unable to open capture session without surfaces")
                result = FailedFuture(e, 1)
            } else {
                // On success the input list itself is the future's value.
                result = Futures.immediateResult<Any?>(list)
            }
        }
        return result
    }

    /**
     * Builds one TrackEntry per track position from 0 to tracks.length - 1, each sharing the same
     * group, action and mime string; with length 3 and ids [4, 7, 9], positions 0, 1 and 2 get
     * track indices 4, 7 and 9.
     */
    override fun buildTracks(tracks: TrackSet, ids: IntArray, group: Int): ImmutableItems {
        val shardedBuilder = ListBuilder()
        // ids must hold at least tracks.length entries, one per track.
        for (index in 0..<tracks.length) {
            val trackIndex = ids[index]
            // Both casts run inside the loop, so when tracks.length is 0 neither target nor arg is
            // checked and an empty list is built.
            val action = target as AdLoadedAction
            val templateMime = arg as String
            shardedBuilder.add(TrackEntry(group, tracks, index, action, trackIndex, templateMime))
        }
        return shardedBuilder.build()
    }

    /**
     * Only type 3 takes the still-capture branch; every other type, including the 6 set by the
     * secondary constructor, reaches the zoom branch and needs a ZoomController target. The
     * returned string only names the operation, and the command is handed on for later completion.
     */
    override fun dispatchCommand(command: ResultCompleter): Any {
        when (type) {
            3 -> {
                val callback = ShowAdCallback(command, 0)
                (arg as CompanionHelper).register(callback)
                return "submitStillCapture"
            }

            else -> {
                val c = target as ZoomController
                val executor = c.executor
                // The runnable is queued on the controller's own executor, so this method returns
                // its label before the zoom work runs.
                val runnable = TaskRunnable(c, command, arg as ZoomState?, 7)
                (executor as Executor).execute(runnable)
                return "setZoomRatio"
            }
        }
    }

    /**
     * arg is the trace section label and target supplies the factory; the session is passed to
     * that factory unchanged and its result returned as is.
     */
    override fun runTraced(session: AdSessionStore): Any? {
        val label = arg as String
        val c = target as ComponentEntry
        // endSection sits in finally so the section is closed even when the factory throws; begin
        // and end must pair on the same thread.
        try {
            Trace.beginSection(label)
            return c.factory.runTraced(session)
        } finally {
            Trace.endSection()
        }
    }
}
