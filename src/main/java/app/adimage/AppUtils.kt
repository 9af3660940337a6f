/*
 * Gathers static helpers of three kinds: camera image conversion, ASCII case handling, and native
 * ad setup. The image path runs from bufferToRotatedBitmap through nv21ToJpeg, decodes the JPEG
 * with BitmapFactory, then passes the result to rotateBitmap. The ad helpers build a
 * NativeAdLoader, with createDefaultNativeAd delegating to createNativeAd. preloadAd starts a load
 * in the shared AdManager instance only when no usable entry exists for the id and layout.
 */
package app.adimage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.eztg.all.translator.R
import coroutines.AdEntry
import coroutines.AdKey
import coroutines.AdManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.common.MlKitException
import app.nativead.NativeAdRequest
import app.nativead.NativeAdLoader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

object AppUtils {

    @JvmStatic
    fun copyPlaneRows(
        plane: Image.Plane,
        width: Int,
        height: Int,
        bs: ByteArray,
        offset: Int,
        step: Int
    ) {
        val buffer = plane.buffer
        // Reads start from index 0 no matter where the buffer's position was left.
        buffer.rewind()
        val limit = buffer.limit()
        val rowStride = plane.rowStride
        val data = buffer
        val plane2 = plane
        val rowCount = (limit + rowStride - 1) / rowStride
        // An empty buffer yields zero rows, so nothing is written.
        if (rowCount == 0) {
            return
        }
        val colCount = width / (height / rowCount)
        var outputPos = offset
        var rowStart = 0
        for (row in 0 until rowCount) {
            var colEnd = rowStart
            for (col in 0 until colCount) {
                bs[outputPos] = data[colEnd]
                outputPos += step
                colEnd += plane2.pixelStride
            }
            rowStart += plane2.rowStride
        }
    }

    @JvmStatic
    public inline fun requireNonNegative(value: Long, name: String) {
        if (value < 0L) {
            throw IllegalArgumentException("$name ($value) must be >= 0")
        }
    }

    @JvmStatic
    public fun CharSequence.equalsIgnoreCase(s2: String): Boolean {
        val length = this.length
        if (this === s2) {
            return true
        }
        if (length != s2.length) {
            return false
        }
        for (i in 0 until length) {
            val charAt = this[i]
            val charAt2 = s2[i]
            if (charAt != charAt2) {
                // Position in the ASCII alphabet; anything that is not a letter wraps to a large value.
                val alphaIndex = ((charAt.code or 0x20) - 'a'.code).toChar()
                if (alphaIndex.code >= 26 || alphaIndex != ((charAt2.code or 0x20) - 'a'.code).toChar()) {
                    return false
                }
            }
        }
        return true
    }

    @JvmStatic
    fun createNativeAd(
        context: AppCompatActivity,
        idAd: String,
        isLoadIfCache: Boolean,
        layoutId: Int,
        customInitId: String?,
        useAltFlow: Boolean,
        loadPending: Boolean,
        lifecycleOwner: LifecycleOwner?
    ): NativeAdLoader {
        // The alternate id is applied only in the alternate flow and only when it is non-empty;
        // otherwise the request keeps its default.
        val request = NativeAdRequest(idAd, isLoadIfCache, true, layoutId)
        if (useAltFlow && customInitId != null && customInitId.isNotEmpty()) {
            request.highFloorAdId = customInitId
        }
        // Without an explicit owner, the activity's own lifecycle scopes the loader.
        val ownerLifecycle = lifecycleOwner ?: context
        val loader = NativeAdLoader(context, ownerLifecycle, request)
        loader.useAltFlow = useAltFlow
        loader.loadPending = loadPending
        return loader
    }

    @JvmStatic
    fun createDefaultNativeAd(
        context: AppCompatActivity,
        isLoadIfCache: Boolean,
        lifecycleOwner: LifecycleOwner?
    ): NativeAdLoader {
        // Uses the fixed layout, no custom id, alternate flow off and loadPending on.
        return createNativeAd(
            context, "ca-app-pub-0000000000000000/0000000000",
            isLoadIfCache, R.layout.native_ads_no_medium_cta_bottom, null,
            false, true, lifecycleOwner
        )
    }

    @JvmStatic
    @Throws(MlKitException::class)
    fun bufferToRotatedBitmap(
        buffer: ByteBuffer,
        width: Int,
        height: Int,
        rotation: Int
    ): Bitmap {
        // The backing array is reused only when it starts at offset 0; otherwise the bytes from 0
        // up to the limit are copied.
        val bytes = if (buffer.hasArray() && buffer.arrayOffset() == 0) {
            buffer.array()
        } else {
            buffer.rewind()
            val limit = buffer.limit()
            val copy = ByteArray(limit)
            buffer.get(copy, 0, limit)
            copy
        }
        val jpeg = nv21ToJpeg(width, height, bytes)
        val source = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        return rotateBitmap(source, rotation, source.width, source.height)
    }

    @JvmStatic
    fun preloadAd(activity: Activity, idAdNormal: String, layoutId: Int, useAltFlow: Boolean) {
        // Preloading happens only in the alternate flow.
        if (!useAltFlow) return
        val holder = AdManager.holder
        val manager = holder.getInstance()
        val entry = manager.adEntries[AdKey(idAdNormal, layoutId)] as AdEntry?
        if (entry == null || !entry.isLoading.get() && entry.ads.isEmpty()) {
            holder.getInstance().load(activity, idAdNormal, layoutId, 1)
        }
    }

    @JvmStatic
    fun toLowerAscii(string: String): String {
        val length = string.length
        for (i in 0 until length) {
            if (string[i] in 'A'..'Z') {
                val chars = string.toCharArray()
                for (j in i until length) {
                    if (chars[j] in 'A'..'Z') {
                        // Flipping bit 0x20 turns 'A'..'Z' into 'a'..'z'.
                        chars[j] = (chars[j].toInt() xor 0x20).toChar()
                    }
                }
                return String(chars)
            }
        }
        return string
    }

    @JvmStatic
    fun toUpperAscii(string: String): String {
        val length = string.length
        for (i in 0 until length) {
            if (string[i] in 'a'..'z') {
                val chars = string.toCharArray()
                for (j in i until length) {
                    if (chars[j] in 'a'..'z') {
                        chars[j] = (chars[j].toInt() xor 0x20).toChar()
                    }
                }
                return String(chars)
            }
        }
        return string
    }

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, rotation: Int, width: Int, height: Int): Bitmap {
        if (rotation == 0) {
            return Bitmap.createBitmap(bitmap, 0, 0, width, height)
        }
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    @JvmStatic
    @Throws(MlKitException::class)
    fun nv21ToJpeg(width: Int, height: Int, data: ByteArray): ByteArray {
        try {
            val yuv = YuvImage(data, 17, width, height, null)
            // The return inside use closes the stream before the bytes leave, so a close failure
            // surfaces as the IOException below.
            ByteArrayOutputStream().use { out ->
                yuv.compressToJpeg(Rect(0, 0, width, height), 100, out)
                return out.toByteArray()
            }
        } catch (e: IOException) {
            Log.w("ImageConvertUtils", "Error closing ByteArrayOutputStream")
            // Rewraps the IO failure as an MlKitException, which callers such as
            // bufferToRotatedBitmap declare.
            throw MlKitException("Image conversion error from NV21 format", 13, e)
        }
    }
}
