// The library cases of phrase.ClickActionHandler, moved here intact and left out of the build
// (build-excludes.txt): kind 2 is ExoPlayer's own setMediaItems/prepare/play with its obfuscated
// internals inlined, kind 4 and the default are IronSource controller callbacks (w_2). Nothing in
// the tree constructs these kinds.
package phrase

import android.net.Uri
import android.view.View

import com.ironsource.sdk.controller.w_2
import com.valvivia.translateapp.data.model.Phonetic
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity

import d3.g1_2
import d3.m0_2
import d3.x_2

import entries.EntryData
import entries.EntryScreen

import items.ItemData
import items.ItemScreen

import g3.b0_2
import g3.f0_2

import java.util.ArrayList
import java.util.Random

import app.callbacks.d0_2
import app.callbacks.f1_2
import app.callbacks.g0_2
import app.callbacks.i1_2
import app.callbacks.n1_2

import app.tasks2.b2_2
import app.tasks2.h0_2
import app.tasks2.j0_2
import app.tasks2.p1_2

import wc.n0_2
import wc.v1_2

internal fun ClickActionHandler.invokeLibraryCase(value: Any?) {
    when (kind) {
        2 -> {
            val phonetic = target as Phonetic
            val resultActivity = extra as ResultNewActivity
            value as View
            // An empty audio string does nothing, and any current player keeps running.
            if (phonetic.audio.length > 0) {
                // release the previous player, then build a new one for the audio and start it
                resultActivity.player?.t()
                val audioUrl = phonetic.audio
                val builder = k3.u_2(resultActivity)
                g3.b_2.j(!builder.r)
                builder.r = true
                val videoPlayer = d0_2(builder, null)
                val itemBuilder = d3.z_2()
                itemBuilder.b = if (audioUrl == null) null else Uri.parse(audioUrl)
                val mediaItem = itemBuilder.a()
                val mediaItems = n0_2.q(mediaItem)
                videoPlayer.A()
                val mediaSources = ArrayList<Any?>()
                for (i in 0 until mediaItems.f) {
                    val item = mediaItems.get(i) as m0_2
                    mediaSources.add(videoPlayer.q.e(item))
                }
                videoPlayer.A()
                videoPlayer.p(videoPlayer.W)
                videoPlayer.m()
                // C is raised once for each command later posted to k; see the matching
                // increment before the second message.
                videoPlayer.C++
                if (!videoPlayer.o.isEmpty()) {
                    // Every existing entry in o is removed. The shuffle order is then rebuilt
                    // without their indices.
                    val size = videoPlayer.o.size
                    for (i in size - 1 downTo 0) {
                        videoPlayer.o.removeAt(i)
                    }
                    val oldShuffleOrder = videoPlayer.H
                    val indices = oldShuffleOrder.b
                    // This assumes indices holds each of 0 until size exactly once. Otherwise
                    // the array length is wrong and the loop goes out of bounds.
                    val remaining = IntArray(indices.size - size)
                    var removed = 0
                    for (i in indices.indices) {
                        var index = indices[i]
                        // Indices of removed entries are dropped and later ones shift down by
                        // size. With size 2, [3, 0, 2, 1] becomes [1, 0]. Negative entries are
                        // copied unchanged.
                        if (index >= 0 && index < size) {
                            removed++
                        } else {
                            val position = i - removed
                            if (index >= 0) {
                                index -= size
                            }
                            remaining[position] = index
                        }
                    }
                    // The new order is seeded from the old order's generator rather than a
                    // fresh seed.
                    val nextLong = oldShuffleOrder.a.nextLong()
                    val random = Random(nextLong)
                    videoPlayer.H = p1_2(remaining, random)
                }
                val holders = ArrayList<f1_2>()
                for (i in 0 until mediaSources.size) {
                    val mediaSource = mediaSources[i] as j0_2
                    val holder = f1_2(mediaSource, videoPlayer.p)
                    holders.add(holder)
                    // Each holder is inserted at its own position, so o follows the order of
                    // mediaSources.
                    videoPlayer.o.add(i, k3.c0_2(holder.b, holder.a))
                }
                videoPlayer.H = videoPlayer.H.a(holders.size)
                val timeline = n1_2(videoPlayer.o, videoPlayer.H)
                if (!timeline.q() && -1 >= timeline.f) {
                    throw x_2(timeline, -1, -9223372036854775807L)
                }
                val firstIndex = timeline.a(false)
                val oldInfo = videoPlayer.W
                val periodPosition: android.util.Pair<Any, Long>?
                if (timeline.q()) {
                    videoPlayer.X = firstIndex
                    videoPlayer.Y = 0L
                    periodPosition = null
                } else {
                    val windowIndex: Int
                    val positionMs: Long
                    if (firstIndex != -1 && firstIndex < timeline.f) {
                        positionMs = -9223372036854775807L
                        windowIndex = firstIndex
                    } else {
                        windowIndex = timeline.a(false)
                        val timelineWindow = videoPlayer.b as g1_2
                        timeline.n(windowIndex, timelineWindow, 0L)
                        positionMs = f0_2.O(timelineWindow.m)
                    }
                    val period = videoPlayer.n
                    val positionUs = f0_2.E(positionMs)
                    periodPosition = timeline.j(videoPlayer.b as g1_2, period, windowIndex, positionUs)
                }
                // From here on, either the timeline is empty or periodPosition is set, which
                // the !! below relies on.
                g3.b_2.e(timeline.q() || periodPosition != null)
                val oldTimeline = oldInfo.a
                val oldPosition = videoPlayer.h(oldInfo)
                var info = oldInfo.g(timeline)
                if (timeline.q()) {
                    val placeholderId = i1_2.t
                    val positionUs = f0_2.E(videoPlayer.Y)
                    info = info.c(placeholderId, positionUs, positionUs, positionUs, 0L, b2_2.d, videoPlayer.c, v1_2.g)
                        .b(placeholderId)
                    info.p = info.r
                } else {
                    val oldPeriodUid = info.b.a
                    val periodChanged = oldPeriodUid != periodPosition!!.first
                    val mediaPeriodId = if (periodChanged) h0_2(periodPosition.first) else info.b
                    val newPosition = periodPosition.second as Long
                    var oldContentPosition = f0_2.E(oldPosition)
                    if (!oldTimeline.q()) {
                        oldContentPosition -= oldTimeline.h(oldPeriodUid, videoPlayer.n).e
                    }
                    // Same period and not moved back: the buffered state is kept or adjusted.
                    // A new period or a backward move resets it in the else branch.
                    if (!periodChanged && newPosition >= oldContentPosition) {
                        if (newPosition == oldContentPosition) {
                            val loadingPeriodIndex = timeline.b(info.k.a)
                            var sameWindow = false
                            if (loadingPeriodIndex != -1) {
                                val period = videoPlayer.n
                                timeline.g(loadingPeriodIndex, period, false)
                                val loadingWindowIndex = period.c
                                val newPeriod = videoPlayer.n
                                timeline.h(mediaPeriodId.a, newPeriod)
                                sameWindow = loadingWindowIndex == newPeriod.c
                            }
                            if (!sameWindow) {
                                timeline.h(mediaPeriodId.a, videoPlayer.n)
                                val duration = if (mediaPeriodId.b()) {
                                    videoPlayer.n.a(mediaPeriodId.b, mediaPeriodId.c)
                                } else {
                                    videoPlayer.n.d
                                }
                                info = info.c(mediaPeriodId, info.r, info.r, info.d, duration - info.r, info.h, info.i, info.j)
                                    .b(mediaPeriodId)
                                info.p = duration
                            }
                        } else {
                            g3.b_2.j(!mediaPeriodId.b())
                            // The buffered amount shrinks by how far the position moved, but
                            // never below 0. With q 5000, moving 2000 leaves 3000 and moving
                            // 7000 leaves 0.
                            val remainingBuffered = Math.max(0L, info.q - (newPosition - oldContentPosition))
                            val bufferedPosition = info.p
                            // The buffered position follows newPosition only when k equals b;
                            // otherwise the old value is kept.
                            val newBufferedPosition = if (info.k == info.b) newPosition + remainingBuffered else bufferedPosition
                            info = info.c(mediaPeriodId, newPosition, newPosition, newPosition, remainingBuffered, info.h, info.i, info.j)
                            info.p = newBufferedPosition
                        }
                    } else {
                        g3.b_2.j(!mediaPeriodId.b())
                        // Track groups, selection and metadata are reset only when the period
                        // changed; a backward move in the same period keeps them.
                        val trackGroups = if (periodChanged) b2_2.d else info.h
                        val trackSelection = if (periodChanged) videoPlayer.c else info.i
                        val metadata = if (periodChanged) v1_2.g else info.j
                        info = info.c(mediaPeriodId, newPosition, newPosition, newPosition, 0L, trackGroups, trackSelection, metadata)
                            .b(mediaPeriodId)
                        info.p = newPosition
                    }
                }
                var playbackState = info.e
                // If there is a start index and the state is not 1, it becomes 2 when the
                // index is inside the timeline and 4 otherwise.
                if (firstIndex != -1 && playbackState != 1) {
                    playbackState = if (!timeline.q() && firstIndex < timeline.f) 2 else 4
                }
                val newInfo = info.f(playbackState)
                val internalPlayer = videoPlayer.k
                val startPosition = f0_2.E(-9223372036854775807L)
                val shuffleOrder = videoPlayer.H
                // The holders and the shuffle order are posted only after the local info above
                // has been computed.
                internalPlayer.j.a(17, g0_2(holders, shuffleOrder, firstIndex, startPosition)).b()
                videoPlayer.x(
                    newInfo, 0, 1,
                    videoPlayer.W.b.a != newInfo.b.a && !videoPlayer.W.a.q(),
                    4, videoPlayer.n(newInfo)
                )
                videoPlayer.A()
                val playWhenReady = videoPlayer.q()
                val focusCommand = videoPlayer.y.e(2, playWhenReady)
                videoPlayer.w(focusCommand, if (playWhenReady && focusCommand != 1) 2 else 1, playWhenReady)
                val currentInfo = videoPlayer.W
                // A player still in state 1 is moved to 4 for an empty timeline or 2
                // otherwise, and a second command is posted.
                if (currentInfo.e == 1) {
                    val clearedInfo = currentInfo.e(null)
                    val preparedInfo = clearedInfo.f(if (clearedInfo.a.q()) 4 else 2)
                    videoPlayer.C++
                    val handler = videoPlayer.k.j
                    val message = b0_2.b()
                    message.a = handler.a.obtainMessage(0)
                    message.b()
                    videoPlayer.x(preparedInfo, 1, 1, false, 5, -9223372036854775807L)
                }
                videoPlayer.A()
                videoPlayer.A()
                val state = videoPlayer.W.e
                val command = videoPlayer.y.e(state, true)
                videoPlayer.w(command, if (command != 1) 2 else 1, true)
                // The player is stored so the next click releases it before building a new
                // one.
                resultActivity.player = videoPlayer
                videoPlayer.A()
                videoPlayer.A()
                val stateAfter = videoPlayer.W.e
                val commandAfter = videoPlayer.y.e(stateAfter, true)
                videoPlayer.w(commandAfter, if (commandAfter == 1) 1 else 2, true)
            }
        }
        4 -> {
            value as View
            val itemScreen = target as ItemScreen
            val onDone = w_2(itemScreen, 9)
            itemScreen.handleItem(extra as ItemData, onDone)
        }
        else -> {
            value as View
            val entryScreen = target as EntryScreen
            val onDone = w_2(entryScreen, 10)
            entryScreen.handleItem(extra as EntryData, onDone)
        }
    }
}
