/*
 * Turns a captured frame into a JPEG file. It decodes the first image plane into a bitmap, rotates
 * it by the frame's rotationDegrees, writes it to a temp file in the cache directory and passes
 * the path to onSuccess. onError is called when decoding, saving or the capture itself fails.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import java.io.File
import java.io.FileOutputStream

class ImageCaptureCallback(
    private val controller: CameraController,
    private val onSuccess: (String) -> Unit,
    private val onError: () -> Unit
) : ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(image: ImageProxy) {
        var bitmap: Bitmap? = null

        try {
            // Only the first plane is read and given to BitmapFactory, which works when that plane
            // holds compressed data such as JPEG; otherwise decoding yields null and leads to
            // onError.
            val plane = image.planes[0]
            val buffer = plane.buffer
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            Log.e(controller.tag, "Error converting ImageProxy to Bitmap", e)
        }

        if (bitmap != null) {
            val rotationDegrees = image.imageInfo.rotationDegrees
            Log.d(controller.tag, "Image rotationDegrees: $rotationDegrees")

            // Example: a 4000x3000 frame with rotationDegrees 90 becomes a 3000x4000 bitmap.
            if (rotationDegrees != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                val rotatedBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0,
                    bitmap.width, bitmap.height,
                    matrix, true
                )
                // createBitmap can return its source unchanged, so the original is recycled only
                // when a distinct bitmap came back.
                if (!bitmap.equals(rotatedBitmap)) {
                    bitmap.recycle()
                }
                bitmap = rotatedBitmap // now use rotated
            }

            // Save the bitmap as a JPEG in the cache directory
            val imagePath = try {
                // createTempFile inserts a unique part between "image_" and ".jpg", so successive
                // captures never overwrite each other; the files are not deleted here.
                val file = File.createTempFile("image_", ".jpg", controller.context.cacheDir)
                FileOutputStream(file).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                file.path
            } catch (e: Exception) {
                Log.e(controller.tag, "Error saving image to cache", e)
                null
            }
            if (imagePath != null) {
                try {
                    // Exceptions thrown by the success callback are only logged and do not trigger
                    // onError.
                    onSuccess(imagePath)
                } catch (e: Exception) {
                    Log.e(controller.tag, "Error in image success callback", e)
                }
            } else {
                onError()
            }
        } else {
            onError()
        }

        // Closing the ImageProxy hands its buffer back to CameraX; both the success and failure
        // branches reach this line.
        image.close()
    }

    override fun onError(exception: ImageCaptureException) {
        Log.e(controller.tag, "Image capture error: ${exception.message}", exception)
        onError()
    }
}
