// The library members of app.dispatch.DispatchHolder, moved here intact and left out of the build
// (build-excludes.txt): CameraX's Image2JpegBytes (YUV and JPEG to a JPEG packet, its JPEG quirk),
// its close-on-failure callback and sync-to-async transform, Material's extended FAB collapsed
// size and CollapsingToolbarLayout insets, ViewPager2's accessibility page step, Media3's
// AudioAttributes, AdColony's heartbeat payload and "odt" reply, Glide's request-manager fragment
// names, and unidentified view-lifecycle hooks, under their obfuscated or invented names, which
// no served public API gives; nothing in the tree constructs these.
package app.dispatch

import android.graphics.Matrix
import android.graphics.Rect
import android.media.AudioAttributes
import android.util.Size
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import androidx.work.k0_2
import audio.AudioApi29
import audio.AudioApi32
import audio.AudioSpec
import app.billing.ProductDetailsCallback
import binding.BindingCallback
import camera.CameraImage
import camera.CameraResource
import camera.CaptureException
import camerainfo.DeviceQuirks
import capture.CaptureInput
import com.adcolony.sdk.n3_2
import com.adcolony.sdk.p4_2
import com.adcolony.sdk.q1_2
import com.adcolony.sdk.r1_2
import com.adcolony.sdk.x1_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.firebase.messaging.a0_2
import com.valvivia.translateapp.ui.iap.IapActivity
import com.valvivia.translateapp.ui.language.LanguageAppDupActivity
import concurrent.ListenableResult
import encoding.ImageEncodeException
import exif.ExifData
import exifio.ExifInputStream
import fab.ExpandableFab
import fab.FabSize
import futures.AsyncTransform
import futures.FutureUtils
import futures.ResultCallback
import hierarchy.ViewLifecycleListener
import imageutil.ImageConverter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Date
import java.util.Objects
import mapping.ValueMapper
import media.MediaCallback
import platform.DeviceInfo
import processing.FramePacket
import processing.ImagePacket
import remote.AdLoadTask
import remote.LoadCallback
import remote.LoadResponse
import requestmanager.FragmentTreeNode
import requestmanager.PlatformRequestFragment
import requestmanager.SupportRequestFragment
import toolbar.CollapsingLayout
import viewaction.ViewAction
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import widgets.WidgetCallback
import workaround.JpegQuirkCheck

/**
 * One class serves several unrelated roles, chosen by which constructor built it. kind records
 * that choice and target holds the object the role works on. Every method casts target to the type
 * its own role expects, so calling a method meant for another role throws ClassCastException.
 */
class DispatchHolderLibraryCases : FabSize, WidgetCallback, p4_2, ViewAction, FragmentTreeNode,
    ResultCallback, AsyncTransform, InsetsListener, ViewLifecycleListener, MediaCallback, BindingCallback {

    /**
     * Both fields are set once in each constructor and never change, so a holder keeps one role
     * for its whole life.
     */
    @JvmField
    val target: Any?
    @JvmField
    val kind: Int

    constructor(source: r1_2?) {
        kind = 7
        // Uses the source's "payload" child, or a fresh empty object when there is no source.
        // toString for kind 7 returns this payload's text.
        target = if (source != null) source.p("payload") else r1_2()
        val payload = target as r1_2?
        val time = q1_2.e.format(Date())
        // Stamps the current time when this holder is created.
        k0_2.h(payload, "heartbeatLastTimestamp", time)
    }

    /**
     * Kept in the companion because the YUV path needs no target and so no holder.
     */
    companion object {
        /**
         * Encodes the frame to JPEG, reads Exif back out of the new bytes, and builds a packet
         * whose size, crop and transform describe the cropped output rather than the sensor
         * buffer.
         */
        @JvmStatic
        @Throws(CaptureException::class)
        fun yuvToJpegImage(input: CaptureInput) : ImagePacket {
            val packet: FramePacket = input.packet
            val image: CameraImage = packet.image() as CameraImage
            // The crop rectangle is applied during encoding. The output JPEG is therefore exactly
            // the crop's width and height.
            val inputCrop: Rect = packet.cropRect()
            val inputWidth: Int = inputCrop.width()
            val inputHeight = inputCrop.height()
            val jpegBytes: ByteArray
            try {
                // The requested JPEG quality and the rotation are both given to the encoder; the
                // rotation is also stored in the packet below.
                jpegBytes = ImageConverter.yuvToJpeg(image, inputCrop, input.jpegQuality, packet.rotationDegrees())
            } catch(encodeError: ImageEncodeException) {
                // Code 1 marks an encode failure, distinct from code 0 used below for an Exif read
                // failure, so callers can tell the two apart.
                throw CaptureException(
                    1, "Failed to encode the image to JPEG.",
                    encodeError
                )
            }
            val exif: ExifData
            try {
                val inputStream = ByteArrayInputStream(jpegBytes)
                // Exif is parsed from the encoder's own output, so it reflects what the encoder
                // wrote.
                exif = ExifData(ExifInputStream(inputStream))
            } catch (e: IOException) {
                throw CaptureException(0, "Failed to extract Exif from YUV-generated JPEG", e)
            }

            // Width and height are the crop's, unrotated: a 640x480 crop with rotation 90 still
            // gives a size of 640x480, and the rotation travels separately.
            val size = Size(inputWidth, inputHeight)
            // The crop is already baked into the output, so the new crop rectangle spans the whole
            // result.
            val cropRect2 : android.graphics.Rect = Rect(0,0, inputWidth, inputHeight)
            val rotation: Int = packet.rotationDegrees()
            val rotationMatrix: android.graphics.Matrix = packet.sensorToBufferTransform()
            // Copied so that the translate below leaves the packet's own matrix untouched.
            val resultToInputTransformMatrix : android.graphics.Matrix = Matrix(rotationMatrix)
            // Moves the origin to the crop's top-left corner. For example, with a crop from
            // (100,50) to (740,530), buffer point (100,50) maps to (0,0) in the 640x480 result.
            resultToInputTransformMatrix.postTranslate(-inputCrop.left.toFloat(), -inputCrop.top.toFloat())
            val captureResult = packet.captureResult()
            // 256 is the format code of the result, the same code processFrame accepts as
            // ready-made JPEG input.
            val result = ImagePacket(
                jpegBytes,
                exif,
                256,
                size,
                cropRect2,
                rotation,
                resultToInputTransformMatrix,
                captureResult,
            )
            return result
        }
    }

    /**
     * Kind 10: the attributes are built once here, so later changes to the spec are not reflected
     * in target.
     */
    constructor(attributes: AudioSpec) {
        kind = 10
        // Flags are cleared. Usage comes from the spec.
        val builder: AudioAttributes.Builder = AudioAttributes.Builder().setContentType(0)
        builder.setFlags(0)
        builder.setUsage(attributes.usage)
        // Capture policy can only be set from API 29, and spatialization behavior from API 32.
        // Older devices keep the defaults.
        if (DeviceInfo.sdkInt >= 29) {
            AudioApi29.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy)
        }
        if (DeviceInfo.sdkInt >= 32) {
            // The spatialization behavior is always 0 here, not taken from the spec.
            AudioApi32.setSpatializationBehavior(builder, 0)
        }
        target = builder.build()
    }

    /**
     * Kind 18: the quirk check becomes target, which extractJpegBytes, and so processFrame's JPEG
     * branch, relies on.
     */
    constructor(quirks: DeviceQuirks) {
        kind = 18
        target = JpegQuirkCheck(quirks)
    }

    /**
     * o is cast to n3_2 even when it is null; a non-null value of another type throws before any
     * message is built.
     */
    override fun a(o: Any?) {
        val data: n3_2? = o as n3_2?
        val objMessage: r1_2 = r1_2()
        // "odt" is added only when data is present. The message is sent either way.
        if (data != null) {
            k0_2.g(objMessage, "odt", data.a())
        }
        (target as x1_2).a(objMessage).b()
    }

    /**
     * An exception from map escapes straight to the caller instead of being carried by the
     * returned future.
     */
    override fun apply(o: Any?): ListenableResult {
        // Wraps the synchronous mapping in an already-completed future.
        return FutureUtils.immediate((target as ValueMapper).map(o))
    }

    /**
     * Chooses the conversion by frame format and then closes the source image, so the caller must
     * not use the image afterwards. An encode failure surfaces as CaptureException and an
     * unsupported format as IllegalArgumentException, both after the close.
     */
    @Throws(CaptureException::class)
    fun processFrame(o: Any?): Any {
        val imageProxy: CaptureInput = o as CaptureInput
        val packet: FramePacket = imageProxy.packet
        // Declared without an initial value: every branch either assigns it or throws, so the
        // return is reached only with a packet.
        var outputImage: ImagePacket
        try {
            // The format is read inside the try, so a failing read still closes the image.
            val format = packet.format()
            // 35 goes through the JPEG encoder. 256 already holds JPEG bytes. Any other format
            // throws.
            outputImage = when (format) {
                35 -> yuvToJpegImage(imageProxy)

                256 -> {
                    // This branch casts target to JpegQuirkCheck, so only a kind-18 holder can
                    // take it without a ClassCastException.
                    extractJpegBytes(imageProxy)
                }

                else -> {
                    throw IllegalArgumentException("Unexpected format: $format")
                }
            }
        } finally {
            // The image is closed on every path, including encode failures and unsupported
            // formats. The returned packet is built from the byte array copied out before this
            // point.
            val image: CameraImage = packet.image() as CameraImage
            image.close()
        }
        return outputImage
    }


    /**
     * Copies the JPEG bytes out of plane 0 and pairs them with the packet's own Exif, size, crop,
     * rotation and transform, unchanged; no coordinates are adjusted because nothing is
     * re-encoded.
     */
    fun extractJpegBytes(imageProxy: CaptureInput): ImagePacket {
        val packet: FramePacket = imageProxy.packet
        val image: CameraImage = packet.image() as CameraImage
        // A null quirk means a plain copy; any non-null quirk turns on the marker scan.
        val quirk = (target as JpegQuirkCheck).quirk
        var start = 0
        var byteArray: ByteArray
        if( quirk != null ) {
            val jpegBuffer: ByteBuffer = image.planes()[0].buffer()
            // The copy is sized by capacity, not limit, so bytes past the written data are
            // included until the trim cuts at the limit.
            val totalSize: Int = jpegBuffer.capacity()
            byteArray = ByteArray(totalSize)
            // With a quirk present, the capacity-sized copy is trimmed to begin at a Start Of
            // Image marker found by the scan below and to end at the buffer's limit.
            jpegBuffer.rewind() // Ensure we start reading from the beginning
            // rewind moves the position to 0 but keeps the limit, which the trim still reads
            // afterwards.
            jpegBuffer.get(byteArray)
            // Walk the marker segments up to Start Of Scan (0xFFDA); if the walk breaks off,
            // cut the data at the next Start Of Image marker (0xFFD8) instead.
            var soiIndex = 2
            // Starts at 2, just past the Start Of Image marker at offsets 0 and 1.
            var i = 2
            while (true) {
                // The i + 4 bound keeps the two marker bytes and two length bytes inside the
                // array. A walk that lands past it, or on a byte other than 0xFF, switches to the
                // fallback scan.
                if (i + 4 <= totalSize && byteArray[i] == 0xFF.toByte()) {
                    if (byteArray[i+1] != 0xDA.toByte()) {
                        // The segment length is big-endian and counts its own two bytes but not
                        // the marker. For example, bytes 0x00 0x10 give 16, so a segment at offset
                        // 2 moves i to 2 + 16 + 2 = 20.
                        val markerSize = ((byteArray[i+2].toInt() and 0xFF) shl 8) or
                                (byteArray[i+3].toInt() and 0xFF)
                        i += markerSize + 2
                        continue
                    }
                } else {
                    // Scans byte pairs from offset 2, past the pair at offset 0, so a match is a
                    // later Start Of Image marker; a match at offset 5000 keeps bytes 5000 up to
                    // the limit.
                    while (true) {
                        val next = soiIndex + 1
                        if (next > totalSize) {
                            // No Start Of Image marker was found. The loop ends with the full copy
                            // unchanged.
                            start = -1
                            break
                        }
                        if (byteArray[soiIndex] == 0xFF.toByte() && byteArray[next] == 0xD8.toByte()) {
                            start = soiIndex
                            break
                        }
                        soiIndex = next
                    }
                    if (start == -1) {
                        break
                    }
                }
                // On reaching Start Of Scan, start is still 0, so the copy keeps everything up to
                // the limit.
                byteArray = Arrays.copyOfRange(byteArray, start, jpegBuffer.limit())
                // Exits after a single trim; the outer loop repeats only through the continue
                // after each marker segment.
                break
            }
        } else {
            // Without a quirk, the whole capacity is copied with no trimming.
            val jpegBuffer: ByteBuffer = image.planes()[0].buffer()
            byteArray = ByteArray(jpegBuffer.capacity())
            jpegBuffer.rewind() // Ensure we start reading from the beginning
            jpegBuffer.get(byteArray)
        }

        // Throws NullPointerException if the packet carries no Exif.
        val exif: ExifData = Objects.requireNonNull(packet.exif())
        val size: Size = packet.size()
        val inputCrop: Rect = packet.cropRect()

        val rotation: Int = packet.rotationDegrees()
        val rotationMatrix: android.graphics.Matrix = packet.sensorToBufferTransform()

        val captureResult = packet.captureResult()
        val result = ImagePacket(
            byteArray,
            exif,
            256,
            size,
            inputCrop,
            rotation,
            rotationMatrix,
            captureResult,
        )
        return result
    }

    /**
     * The FAB size methods all read target as ExpandableFab. Width and height are both
     * collapsedSize, and start and end padding are both collapsedPadding, so the collapsed FAB is
     * a square with equal padding on each side.
     */
    override fun getHeight(): Int {
        return (target as ExpandableFab).collapsedSize
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val behavior: ExpandableFab = target as ExpandableFab
        // A square of the collapsed size, matching getWidth and getHeight.
        val obj = ViewGroup.LayoutParams(behavior.collapsedSize, behavior.collapsedSize)
        return obj
    }

    override fun getPaddingEnd(): Int {
        return (target as ExpandableFab).collapsedPadding
    }

    override fun getPaddingStart(): Int {
        return (target as ExpandableFab).collapsedPadding
    }

    override fun getWidth(): Int {
        return (target as ExpandableFab).collapsedSize
    }

    /**
     * Empty: attaching a view changes nothing in this holder.
     */
    override fun onViewAttached(view: View) {
    }

    /**
     * Returns the incoming insets even when the layout ignores them, so the null stored for a
     * layout that does not fit system windows affects only this layout.
     */
    override fun applyWindowInsets(
        view: View,
        insets: InsetsSnapshot
    ): InsetsSnapshot {
        val layout = target as CollapsingLayout
        // When the layout does not fit system windows, the insets are treated as absent.
        val newInsets: InsetsSnapshot? = if (layout.fitsSystemWindows) insets else null
        // Redraw and relayout happen only when the stored insets actually change.
        if (!Objects.equals(layout.lastInsets, newInsets)) {
            // Objects.equals handles null on either side, so turning fitsSystemWindows off stores
            // null once, and later calls made while it stays off do nothing.
            layout.lastInsets = newInsets
            // Drawing is skipped unless a status bar scrim exists and there is a top inset to
            // paint under.
            layout.setWillNotDraw(!(layout.statusBarScrim != null && layout.getTopInset() > 0))
            // A new layout pass lets the layout measure again with the changed top inset.
            layout.requestLayout()
        }
        // The insets are passed on unconsumed, so child views still receive them.
        return insets
    }
    override fun onFailure(throwable: Throwable) {
        // Only kind 15 reacts to failure, by closing its camera resource. Other kinds ignore it.
        when (kind) {
            15 -> (target as CameraResource).close()
        }
    }

    override fun onSuccess(o: Any?) {
        // Kind 15 does nothing on success. Every other kind runs its target Runnable.
        when (kind) {
            15 -> {
                var aVoid: Void? = o as Void?
            }
            else -> {
                var aVoid: Void? = o as Void?
                (target as Runnable).run()
            }
        }
    }

    override fun advancePage(view: View): Boolean {
        // The next index comes from the view passed in, not from the pager that is moved.
        val nextItem = (view as ViewPager2).getCurrentItem() + 1
        val pager = (target as a0_2).f as ViewPager2
        // The page moves only when t is set on the pager. true is returned either way.
        if (pager.t) {
            // For a view showing page 2, the call passes 3, even if the target pager is on a
            // different page.
            pager.c(nextItem)
        }
        return true
    }

    /**
     * Kinds 12 and 13 append the fragment's own text to the default Object form, giving
     * ClassName@hash{fragment=...}. Kind 7 returns only the payload text, and any other kind falls
     * back to the default.
     */
    override fun toString(): String {
        when (kind) {
            7 -> return (target as r1_2)
                .toString()
            12 -> return super.toString() + "{fragment=" + (target as PlatformRequestFragment) + "}"
            13 -> return super.toString() + "{fragment=" + (target as SupportRequestFragment) + "}"
        }
        return super.toString()
    }
    override fun onViewDetached(view: View) {
    }
}
