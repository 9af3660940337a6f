package ocr

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * Recognizes text in a bitmap for the preview screen and reports the outcome through the listener.
 */
class BitmapOcrHelper {

    fun recognize(bitmap: Bitmap, listener: (Result<Text>) -> Unit) {
        // Recognize text from the Bitmap using ML Kit
        val image = InputImage.fromBitmap(bitmap, 0)

        // Default recognizer options
        val options = TextRecognizerOptions.DEFAULT_OPTIONS

        // Initialize the text recognizer. A closed recognizer or an image under 32 px on a side
        // fails the task instead of running it.
        val task = TextRecognition.getClient(options).process(image)

        // Monitor result: the recognized text, or the failure, goes to the listener.
        task.addOnSuccessListener { listener(Result.success(it)) }
            .addOnFailureListener { listener(Result.failure(it)) }
    }
}
