// The library members of app.adapters.DispatchAdapter, moved here intact and left out of the
// build (build-excludes.txt): CameraX's camera2 session and device compat selection, use-case
// config builders, surface processor callbacks and session-open failure; Media3's Matroska element
// reader and default display; appcompat's cascading-menu hover and action-menu callbacks;
// androidx.core's ContentInfoCompat builder; the Vungle adapter's ad listener; Crashlytics'
// settings parser; an unidentified lookup request; and the conversation screens' speaker-panel
// case (updateItem), which names a ConversionScreen/ConversionPage panel the tree doesn't hold.
// Nothing in the tree constructs these kinds.
package app.adapters

import android.content.ClipData
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.w0_2
import camera.BuiltConfig
import camera.ConfigBuilder
import camera.ReadOnlyOptions
import camera.WritableConfig
import camera.WritableOptions
import capture.ProcessingSession
import com.adcolony.sdk.m1_2
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.valvivia.translateapp.domain.models.ConversionInfo
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.ads.f1_2
import com.vungle.mediation.VungleInterstitialAdapter
import combined.ComponentPair
import combined.VersionedTransform
import common.OutputTask
import common.QueryListener
import common.RequestDefaults
import compat.DeviceApi28
import compat.DeviceBase
import compat.DeviceHandlerHolder
import compat.SessionApi28
import compat.SessionHandlerHolder
import components.PairSource
import content.ContentInfoHelper
import contentcompat.ContentInfoBuilder
import app.compat.ContentInfoWrapper
import contentimpl.PlatformContentInfo
import display.DefaultDisplayListener
import extensions.ExtensionTarget
import extensions.ExtensionUseCaseConfig
import extractor.CryptoInfo
import extractor.ExtractorSource
import extractor.UnseekableMap
import fallback.DefaultTransform
import futures.ResultCallback
import java.util.Arrays
import java.util.Objects
import java.util.UUID
import logging.CameraLog
import logs.SdkLogger
import lookup.LookupHost
import media.ColorInfoMapper
import media.ParseFailure
import mediautil.Checks
import mediautil.LongList
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenuInfo
import mkv.MkvExtractor
import mkv.MkvTrack
import org.json.JSONException
import org.json.JSONObject
import pages.ConversionPage
import processing.SurfaceProcessingException
import providers.ValueProvider
import screens.ConversionScreen
import settings.AppSettings
import settings.SettingsTransform
import shared.CallbackHolder
import surface.ProcessorNode
import surface.ProcessorOutput
import surface.ProcessorWrapper
import targets.TargetOptions
import tasks.SurfaceTask
import video.DisplaySource
import widget.MenuHoverListener
import widget.MenuItemClickListener

/**
 * One class backs many callback and builder interfaces. target is cast to whatever type each
 * method needs, and calling a method whose cast doesn't fit target throws ClassCastException. kind
 * picks the branch only where a method serves several uses (updateItem, onSuccess, onFailure). The
 * secondary constructors fix kind: 24 for sessions, 25 for devices, 10 for options and 29 for
 * content info builders.
 */
class DispatchAdapterLibraryCases(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) :
    MenuHoverListener,
    ResultCallback<Any?>,
    MenuCallback,
    MenuItemClickListener,
    ValueProvider,
    ConfigBuilder,
    f1_2,
    DisplaySource,
    QueryListener,
    ContentInfoBuilder {


    /**
     * From API 28 the session wrapper takes no handler; below that the handler is wrapped and
     * kept. Kind is 24.
     */
    constructor(session: CameraCaptureSession, handler: Handler) : this(
        if (Build.VERSION.SDK_INT >= 28) {
            // The SDK check runs once, here, so target keeps the same wrapper type for the whole
            // life of this object and every later cast sees that type.
            SessionApi28(session, null)
        } else {
            CallbackHolder(session, SessionHandlerHolder(handler))
        },
        24,
    )

    /**
     * Same split as for sessions. Kind is 25, and on API 28 and above a null device throws.
     */
    constructor(device: CameraDevice, handler: Handler) : this(
        if (Build.VERSION.SDK_INT >= 28) {
            DeviceApi28(Objects.requireNonNull(device), null)
        } else {
            DeviceBase(device, DeviceHandlerHolder(handler))
        },
        25,
    )

    /**
     * The target class must be unset or ExtensionTarget, otherwise this throws. An existing name
     * is kept; a missing one becomes ExtensionTarget's canonical name plus "-" and a random UUID.
     */
    constructor(options: WritableOptions) : this(options, 10) {
        // Both lookups start as null, so an option whose retrieve throws IllegalArgumentException
        // counts as unset rather than failing the constructor.
        var targetName: Any? = null
        var targetClass: Any? = null
        try {
            targetClass = options.retrieve(TargetOptions.TARGET_CLASS)
        } catch (e: IllegalArgumentException) {
        }
        // Class objects compare by identity, so a subclass of ExtensionTarget is rejected just
        // like an unrelated class; only the exact class or an unset option passes.
        val configuredClass = targetClass as Class<*>?
        if (configuredClass != null && configuredClass != ExtensionTarget::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $configuredClass")
        }
        // config is the same object as options: the delegated constructor stored it as target, and
        // this cast reads it back.
        val config = target as WritableOptions
        // The class is written even when it was already ExtensionTarget, so after construction
        // TARGET_CLASS is always set.
        config.insert(TargetOptions.TARGET_CLASS, ExtensionTarget::class.java)
        try {
            targetName = config.retrieve(TargetOptions.TARGET_NAME)
        } catch (e: IllegalArgumentException) {
        }
        // A name found here, whatever its value, is left untouched; only a missing one is
        // generated, and the fresh UUID gives each generated name its own suffix.
        if (targetName == null) {
            val name = ExtensionTarget::class.java.canonicalName + "-" + UUID.randomUUID()
            config.insert(TargetOptions.TARGET_NAME, name)
        }
    }

    /**
     * The ClipData and source go to ContentInfoHelper.newBuilder, and the returned builder becomes
     * target with kind 29, the same kind the copying constructor below uses.
     */
    constructor(data: ClipData, source: Int) : this(ContentInfoHelper.newBuilder(data, source), 29)

    constructor(compat: ContentInfoWrapper) : this(
        run {
            ContentInfoHelper.prepare()
            val info = compat.impl.unwrap()
            // A null platform ContentInfo throws here, before a builder is copied from it.
            Objects.requireNonNull(info)
            // What copyBuilder returns becomes target with kind 29, the builder type that
            // setLinkUri, setContentFlags, setExtras and build all cast it to.
            ContentInfoHelper.copyBuilder(info)
        },
        29,
    )

    /**
     * The options object itself is returned, so changes made through the result land in target,
     * which createHandle reads later.
     */
    override fun getConfig(): WritableConfig {
        return target as WritableOptions
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * The builder's result is wrapped in PlatformContentInfo and then in ContentInfoWrapper, the
     * type the copying constructor takes, so a built value can seed another builder of this kind.
     */
    override fun build(): ContentInfoWrapper {
        return ContentInfoWrapper(PlatformContentInfo((target as ContentInfo.Builder).build()))
    }

    /**
     * Only callbacks posted with this menu as token are removed.
     */
    override fun cancelCallbacks(menu: MenuModel, item: MenuEntry) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Each call makes a new ExtensionUseCaseConfig from the options passed through
     * ReadOnlyOptions.copyOf, including the class and name the options constructor filled in.
     */
    override fun createHandle(): BuiltConfig {
        return ExtensionUseCaseConfig(ReadOnlyOptions.copyOf(target as WritableOptions))
    }

    /**
     * Each call makes a new ComponentPair from the processor's current d and f, cast to PairSource
     * and f_2; a member of another type makes the cast throw.
     */
    override fun createPair(): Any {
        val processor = target as androidx.camera.extensions.internal.sessionprocessor.g_2
        return ComponentPair(processor.d as PairSource, processor.f as androidx.recyclerview.widget.f_2)
    }

    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem): Boolean {
        // The first provider that handles the item ends the search with true.
        val listener = (target as ActionMenuView).C
        // The listener found on the view must be a DispatchAdapter whose own target is a Toolbar.
        // That toolbar's I.b is walked in order, and each entry must cast to w0_2.
        if (listener != null) {
            for (provider in ((listener as DispatchAdapter).target as Toolbar).I.b) {
                if ((provider as w0_2).a.o(item)) {
                    return true
                }
            }
        }
        // Reached when the view has no listener or no entry claims the item; menu is not read in
        // this method.
        return false
    }

    override fun scheduleDelayed(menu: MenuModel, item: MenuEntry) {
        val popup = target as CascadingPopup
        // All pending submenu callbacks are dropped before a new one is scheduled.
        popup.handler.removeCallbacksAndMessages(null)
        // shownMenus is read after the pending callbacks are gone. The loop walks it from index 0
        // and sets index to -1 when no entry holds this menu.
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            // Menus are compared by identity. A menu that is not shown schedules nothing.
            if (menu === (shownMenus[index] as ShownMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The runnable gets the entry after the matched one, or null when the match is the last
        // one shown. With three menus shown, a match at index 1 passes the entry at index 2, and a
        // match at index 2 passes null.
        index++
        val nextInfo: ShownMenuInfo? = if (index < shownMenus.size) shownMenus[index] as ShownMenuInfo else null
        val runnable = m1_2(this, nextInfo, item, menu, 3)
        // Uptime is the base because Handler.postAtTime measures its time against
        // SystemClock.uptimeMillis.
        val uptime = SystemClock.uptimeMillis() + 200L /* delay */
        // The menu is the token, so cancelCallbacks for the same menu removes exactly this
        // runnable. It runs 200 ms after now.
        popup.handler.postAtTime(runnable, menu, uptime)
    }


    /**
     * Only the current display is delivered, once. No listener is registered here, so later
     * display changes are not pushed by this method.
     */
    override fun applyDefaultDisplay(listener: DefaultDisplayListener) {
        // The current default display is pushed right away instead of waiting for a change.
        listener.onDefaultDisplayChanged((target as WindowManager).defaultDisplay)
    }


    override fun onReset() {

    }


    /**
     * Flags, like the link and extras set by the other builder methods, go straight into the
     * platform builder held in target and take effect at the next build.
     */
    override fun setContentFlags(flags: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, flags)
    }


    @Throws(ParseFailure::class)
    fun readBlockData(id: Int, size: Int, input: ExtractorSource) {
        // Each id except 161, 163 and 165 reads or skips exactly size bytes, so the input ends at
        // the element's end when the branch returns.
        val extractor = target as MkvExtractor
        val tracks = extractor.tracks
        // offset indexes scratch, not input; only the Xiph and EBML lacing branches below move it.
        var offset = 4
        when (id) {
            16981 -> {
                extractor.requireTrackEntry(id)
                // A new array of exactly size bytes replaces any earlier one on the current track,
                // so a repeated element keeps only its last value.
                extractor.currentTrack.sampleStrippedBytes = ByteArray(size)
                input.readFully(extractor.currentTrack.sampleStrippedBytes, 0, size, false)
            }

            18402 -> {
                // The payload is read before the track entry check, and the data is stored as the
                // track's crypto info.
                val bytes = ByteArray(size)
                input.readFully(bytes, 0, size, false)
                extractor.requireTrackEntry(id)
                extractor.currentTrack.cryptoData = CryptoInfo(1, bytes, 0, 0)
            }

            21419 -> {
                // The seek id is read right-aligned into a zeroed 4-byte buffer, so size must be
                // at most 4. For example, two bytes 0x12 0x34 read as 0x00001234.
                val seekIdBytes = extractor.seekEntryIdBytes
                // Zeroing first matters: bytes from an earlier, longer id would otherwise stay in
                // the high positions that a shorter read does not touch.
                Arrays.fill(seekIdBytes.data, 0.toByte())
                input.readFully(seekIdBytes.data, 4 - size, size, false)
                seekIdBytes.setPosition(0)
                extractor.seekEntryId = seekIdBytes.readUnsignedInt().toInt()
            }

            25506 -> {
                extractor.requireTrackEntry(id)
                // As with the stripped bytes above, the array is sized to the element and is
                // replaced, not appended to, when the element repeats.
                extractor.currentTrack.codecPrivate = ByteArray(size)
                input.readFully(extractor.currentTrack.codecPrivate, 0, size, false)
            }

            30322 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.projectionData = ByteArray(size)
                input.readFully(extractor.currentTrack.projectionData, 0, size, false)
            }

            16877 -> {
                extractor.requireTrackEntry(id)
                val track = extractor.currentTrack
                val addIdType = track.blockAddIdType
                // Extra data is stored only for these two add-id types. Any other type is skipped
                // so the input stays aligned.
                if (addIdType == 1685485123 || addIdType == 1685480259) {
                    track.blockAddIdExtraData = ByteArray(size)
                    input.readFully(track.blockAddIdExtraData, 0, size, false)
                } else {
                    input.skipFully(size)
                }
            }

            161, 163 -> {
                // blockState and scratch are read into locals once. The state is checked again
                // later through the extractor field, because state 0 moves it to 1 within this
                // same call.
                val state = extractor.blockState
                val scratch = extractor.scratch
                // The block state lives on the extractor, and each stage runs only when the state
                // matches. A later call for the same block resumes at the stage reached, without
                // re-reading the track number or header.
                if (state == 0) {
                    val varintParser = extractor.varintParser
                    extractor.blockTrackNumber = varintParser.readVarint(input, false, true, 8).toInt()
                    // This length is subtracted from size in every later size calculation for the
                    // block, since those bytes are already consumed. For example, a 100-byte
                    // element with a one-byte track number has 99 bytes left.
                    extractor.blockTrackNumberLength = varintParser.lastLength
                    // Reset for every block, so a duration from an earlier block is not carried
                    // over.
                    extractor.blockDurationUs = -9223372036854775807L
                    extractor.blockState = 1
                    scratch.reset(0)
                }
                // The track is looked up on every call, including a resumed one, by the number
                // saved while the state was 0.
                val track = tracks.get(extractor.blockTrackNumber) as MkvTrack?
                if (track == null) {
                    // A block for an unknown track is skipped. The track number bytes are already
                    // consumed, so only the rest of the element is skipped. The state returns to 0
                    // for the next block.
                    input.skipFully(size - extractor.blockTrackNumberLength)
                    extractor.blockState = 0
                } else {
                    // A known track must already have its output set; requireNonNull throws before
                    // any header byte is read.
                    Objects.requireNonNull(track.output)
                    if (extractor.blockState == 1) {
                        // readScratch takes the total number of bytes scratch must hold, not a
                        // count to add. Here 3 covers the header bytes, and the later 4 adds the
                        // lace count at data[3].
                        extractor.readScratch(input, 3)
                        // The lacing mode decides how the sample sizes of the block are stored.
                        val lacing = (scratch.data[2].toInt() and 6) shr 1
                        // For example, a flags byte of 0x04 gives (4 and 6) shr 1 = 2, fixed
                        // lacing; 0x02 gives 1, Xiph; 0x06 gives 3, EBML; 0x00 or 0x80 gives 0, a
                        // single sample.
                        if (lacing == 0) {
                            extractor.blockSampleCount = 1
                            var sizes = extractor.blockSampleSizes
                            if (sizes == null) {
                                sizes = IntArray(1)
                            } else if (sizes.size < 1) {
                                // Only an empty array is smaller than 1, and maxOf(0 * 2, 1) then
                                // gives a new array of length 1.
                                sizes = IntArray(maxOf(sizes.size * 2, 1))
                            }
                            extractor.blockSampleSizes = sizes
                            // Without lacing, the rest of the element is one sample. For example,
                            // size 500 with a one-byte track number gives 500 - 1 - 3 = 496.
                            sizes[0] = size - extractor.blockTrackNumberLength - 3
                        } else {
                            extractor.readScratch(input, 4)
                            // The stored count is one less than the real number, so byte 0 means 1
                            // sample and 255 means 256.
                            val sampleCount = (scratch.data[3].toInt() and 0xFF) + 1
                            extractor.blockSampleCount = sampleCount
                            var sizes = extractor.blockSampleSizes
                            if (sizes == null) {
                                sizes = IntArray(sampleCount)
                            } else if (sizes.size < sampleCount) {
                                // The array grows to at least double its size, so a run of blocks
                                // with rising sample counts reallocates rarely.
                                sizes = IntArray(maxOf(sizes.size * 2, sampleCount))
                            }
                            // The array is kept across blocks, so entries past blockSampleCount
                            // may still hold sizes from an earlier block; only the first
                            // blockSampleCount entries are read.
                            extractor.blockSampleSizes = sizes
                            if (lacing == 2) {
                                // Fixed lacing splits the payload evenly. For example, 400 bytes
                                // in 4 samples gives 100 each. Integer division drops any
                                // remainder.
                                val totalSize = size - extractor.blockTrackNumberLength - 4
                                val count = extractor.blockSampleCount
                                // The 4 subtracted above is the three header bytes plus the count
                                // byte. For example, size 401 with a one-byte track number leaves
                                // 396, and four samples get 99 each.
                                Arrays.fill(sizes, 0, count, totalSize / count)
                            } else if (lacing == 1) {
                                var sampleIndex = 0
                                var sizeSum = 0
                                var lastIndex = 0
                                while (true) {
                                    // Xiph lacing: each size except the last is a run of bytes
                                    // summed until one is below 255. For example, bytes 255, 255,
                                    // 10 give 520.
                                    lastIndex = extractor.blockSampleCount - 1
                                    // With a stored count of 0, one sample, lastIndex is 0 and no
                                    // lacing byte is read; the single size is the remainder
                                    // computed after the loop.
                                    if (sampleIndex >= lastIndex) {
                                        // offset starts at 4 (three header bytes plus the count
                                        // byte) and moves past each lacing byte read into scratch.
                                        break
                                    }
                                    extractor.blockSampleSizes[sampleIndex] = 0
                                    while (true) {
                                        // next is one past offset, so scratch is made to hold the
                                        // lacing byte at index offset before it is read.
                                        val next = offset + 1
                                        extractor.readScratch(input, next)
                                        val byteValue = scratch.data[offset].toInt() and 0xFF
                                        extractor.blockSampleSizes[sampleIndex] += byteValue
                                        val sampleSize = extractor.blockSampleSizes[sampleIndex]
                                        if (byteValue != 255) {
                                            sizeSum += sampleSize
                                            sampleIndex++
                                            offset = next
                                            break
                                        }
                                        offset = next
                                    }
                                }
                                // The last size is whatever is left of the element after the track
                                // number, the header bytes in scratch and the other samples. For
                                // example, size 1000, track number length 1, offset 8 and sizes
                                // 520 and 100 leave 1000 - 1 - 8 - 620 = 371.
                                extractor.blockSampleSizes[lastIndex] =
                                    size - extractor.blockTrackNumberLength - offset - sizeSum
                            } else {
                                if (lacing != 3) {
                                    throw ParseFailure.malformed(
                                        null,
                                        "Unexpected lacing value: $lacing"
                                    )
                                }
                                var sampleIndex = 0
                                var sizeSum = 0
                                var lastIndex = 0
                                while (true) {
                                    // EBML lacing: each size is a varint. The position of the
                                    // first set bit in its first byte gives how many extra bytes
                                    // follow.
                                    lastIndex = extractor.blockSampleCount - 1
                                    if (sampleIndex >= lastIndex) {
                                        break
                                    }
                                    extractor.blockSampleSizes[sampleIndex] = 0
                                    // position starts one past the first varint byte, which
                                    // readScratch now holds; the loop below moves it over the
                                    // extra bytes.
                                    var position = offset + 1
                                    extractor.readScratch(input, position)
                                    // A zero first byte has no length marker, so no length can be
                                    // read.
                                    if (scratch.data[offset].toInt() == 0) {
                                        throw ParseFailure.malformed(
                                            null,
                                            "No valid varint length mask found"
                                        )
                                    }
                                    // lengthIndex counts the leading zero bits of the first byte,
                                    // which is also the number of extra bytes. For example, 0x40
                                    // has one leading zero, so one more byte follows and the value
                                    // has 14 bits.
                                    var lengthIndex = 0
                                    var sizeValue = 0L
                                    while (true) {
                                        if (lengthIndex >= 8) {
                                            sizeValue = 0L
                                            offset = position
                                            break
                                        }
                                        val mask = 1 shl (7 - lengthIndex)
                                        if ((scratch.data[offset].toInt() and mask) == 0) {
                                            lengthIndex++
                                            continue
                                        }
                                        val end = position + lengthIndex
                                        extractor.readScratch(input, end)
                                        // The marker bit is cleared, and the remaining bits are
                                        // the high part of the value.
                                        sizeValue = (scratch.data[offset].toInt() and 0xFF and mask.inv()).toLong()
                                        while (position < end) {
                                            // Each extra byte shifts the value left by 8. For
                                            // example, 0x41 0x00 gives 0x01 once the marker is
                                            // cleared, and then 0x0100 = 256.
                                            sizeValue = (sizeValue shl 8) or (scratch.data[position].toLong() and 0xFF)
                                            position++
                                        }
                                        // Sizes after the first are stored as signed differences.
                                        if (sampleIndex > 0) {
                                            // The bias centres the range on zero. For one byte,
                                            // lengthIndex 0, the bias is 2^6 - 1 = 63, so a stored
                                            // 70 means +7 on the previous size.
                                            sizeValue -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                        }
                                        // offset moves past this varint to where the next size
                                        // starts in scratch. With two bytes, lengthIndex 1, the
                                        // bias above is 2^13 - 1 = 8191.
                                        offset = end
                                        break
                                    }
                                    // Checked before the value becomes an Int and is added to the
                                    // previous size. Anything outside the Int range is rejected,
                                    // not truncated.
                                    if (sizeValue < -0x80000000L || sizeValue > 0x7FFFFFFFL) {
                                        throw ParseFailure.malformed(
                                            null,
                                            "EBML lacing sample size out of range."
                                        )
                                    }
                                    // Differences add up. For example, a first size of 100 and
                                    // then a difference of -20 gives a second size of 80.
                                    var sampleSize = sizeValue.toInt()
                                    val sampleSizes = extractor.blockSampleSizes
                                    if (sampleIndex != 0) {
                                        sampleSize += sampleSizes[sampleIndex - 1]
                                    }
                                    sampleSizes[sampleIndex] = sampleSize
                                    sizeSum += sampleSize
                                    sampleIndex++
                                }
                                // As with Xiph lacing, the last sample takes what remains; here
                                // offset also counts every byte of the EBML varints.
                                extractor.blockSampleSizes[lastIndex] =
                                    size - extractor.blockTrackNumberLength - offset - sizeSum
                            }
                        }
                        val data = scratch.data
                        // The relative timecode is a signed big-endian 16-bit value, since data[0]
                        // is sign-extended. For example, 0xFF 0xF6 gives -10. It is scaled and
                        // added to the cluster time.
                        val timecode = (data[0].toInt() shl 8) or (data[1].toInt() and 0xFF)
                        val clusterTimecodeUs = extractor.clusterTimecodeUs
                        // blockTimeUs is the base that each sample's time is offset from when id
                        // 163 commits samples below.
                        extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode.toLong()) + clusterTimecodeUs
                        // The flag is 1 for every sample of a type-2 track. For id 163 it is also
                        // 1 when the top bit of the flags byte is set; otherwise it is 0.
                        extractor.blockFlags =
                            if ((track.type != 2) && (id != 163 || (scratch.data[2].toInt() and 0x80) != 0x80)) 0 else 1
                        // State 2 means the header is parsed. A call that resumes at this state
                        // skips everything above and continues writing from blockSampleIndex.
                        extractor.blockState = 2
                        extractor.blockSampleIndex = 0
                    }
                    if (id == 163) {
                        while (true) {
                            val sampleIndex = extractor.blockSampleIndex
                            if (sampleIndex >= extractor.blockSampleCount) {
                                break
                            }
                            // The value that writeSampleData returns, not the planned size, is
                            // what commitSample is given.
                            val sampleSize = extractor.writeSampleData(
                                input,
                                track,
                                extractor.blockSampleSizes[sampleIndex],
                                false
                            )
                            val blockTimeUs = extractor.blockTimeUs
                            // Samples after the first are spaced by the track's default duration.
                            // For example, index 2 with 20,000,000 ns gives +40,000 us.
                            extractor.commitSample(
                                track,
                                extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                                extractor.blockFlags,
                                sampleSize,
                                0
                            )
                            // The index moves only after a sample is committed, so a call that
                            // resumes continues at the first uncommitted sample.
                            extractor.blockSampleIndex++
                        }
                        // Only id 163 returns to state 0 here. Id 161 stays at state 2, so a
                        // following id 165 element is still read against this block.
                        extractor.blockState = 0
                    } else {
                        while (true) {
                            val sampleIndex = extractor.blockSampleIndex
                            if (sampleIndex >= extractor.blockSampleCount) {
                                break
                            }
                            val sampleSizes = extractor.blockSampleSizes
                            // For id 161 the size array is overwritten with the bytes written, and
                            // samples are not committed here.
                            sampleSizes[sampleIndex] =
                                extractor.writeSampleData(input, track, sampleSizes[sampleIndex], true)
                            extractor.blockSampleIndex++
                        }
                    }
                }
            }

            165 -> {
                // Additional data is kept only while a block is in state 2, and only for
                // additional id 4 on a "V_VP9" track. Anything else is skipped so the input still
                // moves past the element.
                if (extractor.blockState == 2) {
                    val track = tracks.get(extractor.blockTrackNumber) as MkvTrack?
                    if (extractor.blockAdditionalId == 4 && "V_VP9" == track!!.codecId) {
                        val additionalData = extractor.blockAdditionalData
                        additionalData.reset(size)
                        input.readFully(additionalData.data, 0, size, false)
                    } else {
                        input.skipFully(size)
                    }
                }
            }

            else -> throw ParseFailure.malformed(null, "Unexpected id: $id")
        }
    }


    /**
     * query, which may be null, goes unchanged both into the request and into the CallbackHolder
     * built with 7 and this object.
     */
    override fun requestData(query: String?) {
        (target as LookupHost).client.request(
            RequestDefaults.primary(),
            RequestDefaults.secondary(),
            query,
            CallbackHolder(7, this, query, false)
        )
    }


    @Throws(ParseFailure::class)
    fun parseIntegerElement(id: Int, value: Long) {
        // None of these branches reads input; each works only with the value passed in.
        val extractor = target as MkvExtractor
        // Ids not listed here are ignored, unlike in readBlockData, where an unknown id throws.
        when (id) {
            136 -> {
                extractor.requireTrackEntry(id)
                // Only exactly 1 counts as true; any other value clears the flag.
                extractor.currentTrack.flagDefault = value == 1L
            }

            // readBlockData sets this back to -9223372036854775807 whenever it begins a new block
            // (state 0).
            155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            // The stored position is relative to the segment content, so it is made absolute here.
            21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition
            22203 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                extractor.requireTrackEntry(id)
                // Like most fields here, the Long is narrowed with toInt, so a value beyond the
                // Int range keeps only its low 32 bits.
                extractor.currentTrack.audioBitDepth = value.toInt()
            }

            // startElement clears this to 0 at the start of each block group (id 160).
            30114 -> extractor.discardPaddingNs = value
            30321 -> {
                extractor.requireTrackEntry(id)
                val mode = value.toInt()
                // Only modes 0 to 3 are taken. Any other value leaves the -1 set when the track
                // entry started.
                if (mode == 0) {
                    extractor.currentTrack.projectionType = 0
                } else if (mode == 1) {
                    extractor.currentTrack.projectionType = 1
                } else if (mode == 2) {
                    extractor.currentTrack.projectionType = 2
                } else if (mode == 3) {
                    extractor.currentTrack.projectionType = 3
                }
            }

            21998 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }

            2352003 -> {
                extractor.requireTrackEntry(id)
                // readBlockData multiplies this by the sample index to space the samples of a
                // laced id-163 block.
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            22186 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }

            215 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }

            176 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }

            179 -> {
                extractor.requireCues(id)
                // cueTimesUs is replaced by a new list when a Cues element starts (id 475249515 in
                // startElement), so times collect per Cues element.
                extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value))
            }

            186 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }

            159 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }

            131 -> {
                extractor.requireTrackEntry(id)
                // A type of 2 makes readBlockData set blockFlags to 1 for every sample of this
                // track.
                extractor.currentTrack.type = value.toInt()
            }

            21680 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }

            21690 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }

            21682 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }

            21930 -> {
                extractor.requireTrackEntry(id)
                // As with flagDefault, only exactly 1 sets the flag.
                extractor.currentTrack.flagForced = value == 1L
            }

            21946 -> {
                extractor.requireTrackEntry(id)
                val transfer = ColorInfoMapper.transferFromIso(value.toInt())
                // The mapper returns -1 for values it does not know, and then the earlier value
                // stays.
                if (transfer != -1) {
                    extractor.currentTrack.colorTransfer = transfer
                }
            }

            21947 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
                // Unlike id 21946 above, hasColorInfo is set even when the mapper returns -1 and
                // the color space stays as it was.
                val colorSpace = ColorInfoMapper.colorSpaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }

            231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            // Read by the id-165 branch of readBlockData.
            238 -> extractor.blockAdditionalId = value.toInt()
            241 -> {
                // Only the first cluster position of each cue point is recorded. The flag is
                // cleared when id 187 starts.
                if (!extractor.seenClusterPosition) {
                    // requireCues runs only for the first position of a cue point; later positions
                    // in the same cue point are ignored without that check.
                    extractor.requireCues(id)
                    extractor.cueClusterPositions.add(value)
                    extractor.seenClusterPosition = true
                }
            }

            // Any value marks the group as having a reference; startElement clears it at each
            // block group (id 160).
            251 -> extractor.hasReferenceBlock = true
            16871 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> {
                // These version and encoding checks call no requireTrackEntry or requireCues; they
                // only reject values and store nothing.
                if (value != 3L) {
                    throw ParseFailure.malformed(
                        null,
                        "ContentCompAlgo $value not supported"
                    )
                }
            }

            17029 -> {
                // Only read versions 1 and 2 are accepted.
                if (value < 1 || value > 2) {
                    throw ParseFailure.malformed(
                        null,
                        "DocTypeReadVersion $value not supported"
                    )
                }
            }

            17143 -> {
                if (value != 1L) {
                    throw ParseFailure.malformed(
                        null,
                        "EBMLReadVersion $value not supported"
                    )
                }
            }

            18401 -> {
                if (value != 5L) {
                    throw ParseFailure.malformed(
                        null,
                        "ContentEncAlgo $value not supported"
                    )
                }
            }

            18408 -> {
                if (value != 1L) {
                    throw ParseFailure.malformed(
                        null,
                        "AESSettingsCipherMode $value not supported"
                    )
                }
            }

            20529 -> {
                if (value != 0L) {
                    throw ParseFailure.malformed(
                        null,
                        "ContentEncodingOrder " + value + " not supported"
                    )
                }
            }

            20530 -> {
                if (value != 1L) {
                    throw ParseFailure.malformed(
                        null,
                        "ContentEncodingScope " + value + " not supported"
                    )
                }
            }

            21432 -> {
                val mode = value.toInt()
                extractor.requireTrackEntry(id)
                // Mapping: 0 to 0, 1 to 2, 3 to 1 and 15 to 3. Other modes keep -1.
                if (mode == 0) {
                    extractor.currentTrack.stereoMode = 0
                } else if (mode == 1) {
                    extractor.currentTrack.stereoMode = 2
                } else if (mode == 3) {
                    extractor.currentTrack.stereoMode = 1
                } else if (mode == 15) {
                    extractor.currentTrack.stereoMode = 3
                }
            }

            21938 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
                // Like id 21947 and the start of the color element, bits per channel also marks
                // the track as having color info.
                extractor.currentTrack.bitsPerChannel = value.toInt()
            }

            21945 -> {
                extractor.requireTrackEntry(id)
                val range = value.toInt()
                // Values 1 and 2 swap to 2 and 1. Anything else keeps -1.
                if (range == 1) {
                    extractor.currentTrack.colorRange = 2
                } else if (range == 2) {
                    extractor.currentTrack.colorRange = 1
                }
            }

            2807729 -> extractor.timecodeScale = value
        }
    }


    fun updateItem(item: ConversionInfo) {
        when (kind) {
            // Kind 1 also leaves input mode and shows the result. The language falls back to "en"
            // when null. The message is set only when present, so the cleared panel stays empty
            // otherwise.
            1 -> {
                // Which cast runs depends on kind: kind 1 needs a ConversionScreen target and any
                // other kind a ConversionPage, and a mismatch throws ClassCastException.
                val screen = target as ConversionScreen
                screen.awaitingInput = false
                screen.showingResult = true
                screen.languagePanel().clear()
                screen.languagePanel().setLanguage(item.languageCodeDes ?: "en")
                item.messageDes?.let {
                    screen.languagePanel().setMessage(it)
                }
                // current is set before select.
                screen.viewModel().current = item
                screen.viewModel().select(item)
            }

            else -> {
                // The page branch repeats the panel and view-model steps without touching the
                // awaitingInput and showingResult flags.
                val page = target as ConversionPage
                page.languagePanel().clear()
                page.languagePanel().setLanguage(item.languageCodeDes ?: "en")
                item.messageDes?.let {
                    page.languagePanel().setMessage(it)
                }
                page.viewModel().current = item
                page.viewModel().select(item)
            }
        }
    }


    override fun removeMessage(menu: MenuModel?) {
        // When x is null nothing happens; otherwise menu, null or not, is passed on as is.
        val callback = (target as ActionMenuView).x
        if (callback != null) {
            callback.removeMessage(menu)
        }
    }


    @Throws(ParseFailure::class)
    fun startElement(id: Int, contentPosition: Long, contentSize: Long) {
        // Every branch below keys off id alone; an id not listed only passes the output check.
        val extractor = target as MkvExtractor
        // Every element start expects the extractor output to be set already.
        Checks.checkStateNotNull(extractor.extractorOutput)
        // Reference and discard-padding state is reset at the start of each block group.
        if (id == 160) {
            // parseIntegerElement sets these again through ids 251 and 30114, so values from the
            // previous group don't carry over.
            extractor.hasReferenceBlock = false
            extractor.discardPaddingNs = 0L
        } else if (id == 174) {
            // The track starts from defaults that later elements overwrite. -1 marks a value not
            // yet given.
            val track = MkvTrack()
            track.width = -1
            track.height = -1
            track.bitsPerChannel = -1
            track.displayWidth = -1
            track.displayHeight = -1
            // displayUnit starts at 0 rather than the -1 marker that the display sizes use; id
            // 21682 overwrites it.
            track.displayUnit = 0
            track.projectionType = -1
            track.projectionPoseYaw = 0f
            track.projectionPosePitch = 0f
            track.projectionPoseRoll = 0f
            track.projectionData = null
            track.stereoMode = -1
            track.hasColorInfo = false
            track.colorSpace = -1
            track.colorTransfer = -1
            track.colorRange = -1
            // The luminance defaults are real values, 1000 and 200, not the -1 marker, so a track
            // without ids 21948 and 21949 still has them.
            track.maxContentLuminance = 1000
            track.maxFrameAverageLuminance = 200
            track.primaryRChromaticityX = -1f
            track.primaryRChromaticityY = -1f
            track.primaryGChromaticityX = -1f
            track.primaryGChromaticityY = -1f
            track.primaryBChromaticityX = -1f
            track.primaryBChromaticityY = -1f
            track.whitePointChromaticityX = -1f
            track.whitePointChromaticityY = -1f
            track.maxMasteringLuminance = -1f
            track.minMasteringLuminance = -1f
            // channelCount 1 and sampleRate 8000 are likewise defaults rather than markers; id 159
            // overwrites the channel count.
            track.channelCount = 1
            track.audioBitDepth = -1
            track.sampleRate = 8000
            track.codecDelayNs = 0L
            track.seekPreRollNs = 0L
            // flagDefault starts true; id 136 with any value other than 1 clears it.
            track.flagDefault = true
            track.language = "eng"
            // Track elements in parseIntegerElement and readBlockData write to this object until
            // the next id 174 replaces it.
            extractor.currentTrack = track
        } else if (id == 475249515) {
            // Each Cues element gets fresh lists; ids 179 and 241 append to them.
            extractor.cueTimesUs = LongList()
            extractor.cueClusterPositions = LongList()
        } else if (id == 187) {
            extractor.seenClusterPosition = false
        } else if (id == 19899) {
            // Both seek fields are marked unset until ids 21419 and 21420 fill them for this seek
            // entry.
            extractor.seekEntryId = -1
            extractor.seekEntryPosition = -1L
        } else if (id != 20533) {
            if (id == 21968) {
                // Starting a color element marks the track as having color info even if none of
                // its values follow.
                extractor.requireTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
            } else if (id == 408125543) {
                // -1 marks that no Segment has started, so any first position is accepted.
                val segmentPosition = extractor.segmentContentPosition
                // The same segment position may be started again. A segment at a different
                // position throws.
                if (segmentPosition != -1L && segmentPosition != contentPosition) {
                    throw ParseFailure.malformed(null, "Multiple Segment elements not supported")
                }
                // For example, a first Segment at 40 stores 40, a second start at 40 passes, and
                // one at 60 throws.
                extractor.segmentContentPosition = contentPosition
                extractor.segmentContentSize = contentSize
            } else if (id == 524531317 && !extractor.seekMapSent) {
                // With seeking for cues enabled and a cues position known, only seekForCues is set
                // and seekMapSent stays false, so a later start of this element can take this
                // branch again.
                if (extractor.seekForCuesEnabled && extractor.cuesContentPosition != -1L) {
                    extractor.seekForCues = true
                } else {
                    // durationUs is read at this moment, so the unseekable map carries whatever
                    // duration is known when the element starts.
                    extractor.extractorOutput.seekMap(UnseekableMap(extractor.durationUs))
                    extractor.seekMapSent = true
                }
            }
        } else {
            // Only id 20533 reaches here, and it marks the current track as using content
            // encryption.
            extractor.requireTrackEntry(id)
            extractor.currentTrack.hasContentEncryption = true
        }
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }


    override fun onAdClicked(baseAd: BaseAd?) {
        // Events are forwarded under the listener's own names, each passing the adapter rather
        // than the BaseAd. Clicked, loaded and left-application keep their names, end becomes
        // closed and start becomes opened.
        val adapter = target as VungleInterstitialAdapter
        // Events are dropped when no listener is set.
        if (VungleInterstitialAdapter.e(adapter) != null) {
            VungleInterstitialAdapter.e(adapter).onAdClicked(adapter)
        }
    }


    override fun onAdEnd(baseAd: BaseAd?) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.e(adapter) != null) {
            VungleInterstitialAdapter.e(adapter).onAdClosed(adapter)
        }
    }


    override fun onAdFailedToLoad(baseAd: BaseAd?, error: VungleError) {
        // The Vungle error is converted once, so the log line and the listener receive the same
        // converted error.
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.e(adapter) != null) {
            VungleInterstitialAdapter.e(adapter).onAdFailedToLoad(adapter, adError)
        }
    }


    /**
     * Play failures are only logged and not passed to the listener.
     */
    override fun onAdFailedToPlay(baseAd: BaseAd?, error: VungleError) {
        val adError = VungleMediationAdapter.getAdError(error)
        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }


    override fun onAdImpression(baseAd: BaseAd?) {

    }


    override fun onAdLeftApplication(baseAd: BaseAd?) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.e(adapter) != null) {
            VungleInterstitialAdapter.e(adapter).onAdLeftApplication(adapter)
        }
    }


    override fun onAdLoaded(baseAd: BaseAd?) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.e(adapter) != null) {
            VungleInterstitialAdapter.e(adapter).onAdLoaded(adapter)
        }
    }


    override fun onAdStart(baseAd: BaseAd?) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.e(adapter) != null) {
            VungleInterstitialAdapter.e(adapter).onAdOpened(adapter)
        }
    }

    override fun onSuccess(result: Any?) {
        // Only kind 3 acts; every other kind ignores the result.
        when (kind) {
            3 -> {
                val output = result as ProcessorOutput
                try {
                    val wrapper =
                        (target as ProcessorNode).processor as ProcessorWrapper
                    // A released processor takes no more outputs, so the output is closed instead
                    // of submitted.
                    if (wrapper.released.get()) {
                        output.close()
                    } else {
                        wrapper.submit(SurfaceTask(13, wrapper, output), OutputTask(output, 18))
                    }
                } catch (e: SurfaceProcessingException) {
                    // After a submit failure the output is only logged and left as it is: it is
                    // neither closed nor retried here.
                    CameraLog.error(
                        "SurfaceProcessorNode",
                        "Failed to send SurfaceOutput to SurfaceProcessor.",
                        e,
                    )
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): AppSettings {
        // getInt throws JSONException when settings_version is missing or not a number, before any
        // transform is chosen.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 has a matching transform. Any other version logs a warning and builds
        // default settings.
        if (version != 3) {
            SdkLogger.instance.warn(
                "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.", null
            )
            // Both transforms take 8; the versioned one also receives a zero byte first.
            transform = DefaultTransform(8)
        } else {
            transform = VersionedTransform(0.toByte(), 8)
        }
        // Both paths end in the same buildSettings call, with target cast to TimeProvider and the
        // full JSON object.
        return transform.buildSettings(target as TimeProvider, json)
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            // For kind 3 a missing downstream surface is only logged.
            3 -> {
                CameraLog.warn(
                    "SurfaceProcessorNode",
                    "Downstream node failed to provide Surface.",
                    t,
                )
            }

            else -> {
                // Every kind other than 3 counts as a failed session open, and target must then be
                // a ProcessingSession.
                CameraLog.error(
                    "ProcessingCaptureSession",
                    "open session failed ",
                    t,
                )
                // Close comes before release.
                val session = target as ProcessingSession
                session.close()
                session.release()
            }
        }
    }
}
