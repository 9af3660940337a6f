package ocr

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.recyclerview.widget.f_2
import app.home.FailureHandler
import app.permission.AdLoadedAction
import app.textrecognition.LatinTextRecognizer
import app.textrecognition.RecognizerComponents
import app.textrecognition.TextRecognitionEngine
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.internal.mlkit_vision_text_common.zzun
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity
import components.ComponentContainer
import detector.DetectionTask
import detector.DetectorBase
import phrase.ClickActionHandler
import image.InputImage
import java.util.concurrent.Executor
import textoptions.TextRecognizerOptions
import vision.ImageConversionException

/**
 * Recognizes text in a bitmap for the preview screen and reports the outcome through the listener.
 */
object BitmapOcrHelper {

    @JvmStatic
    fun recognize(bitmap: Bitmap, listener: f_2) {
        // The listener's c must be a PreviewImageOcrActivity, or the cast throws
        // ClassCastException.
        val controller = listener.c as PreviewImageOcrActivity

        val dialog = AdLoadedAction()
        // The dialog is stored on the activity before it is shown, so the activity holds a
        // reference to it from then on.
        controller.cropDialog = dialog
        dialog.show(
            controller.supportFragmentManager,
            AdLoadedAction::class.java.simpleName
        )


        // Recognize text from the Bitmap using ML Kit
        val textsList = ArrayList<String>()
        // Taken before the image is wrapped and passed to the logging call below as its start
        // time.
        val startTime = SystemClock.elapsedRealtime()

        val image = InputImage(bitmap)
        zzmu.zza(
            zzms.zzb("vision-common"),
            -1,
            1,
            startTime,
            bitmap.height,
            bitmap.width,
            bitmap.allocationByteCount,
            0
        )

        // Default recognizer options
        val options = TextRecognizerOptions.DEFAULT_OPTIONS

        // Initialize the text recognizer
        val components = ComponentContainer.instance().get(RecognizerComponents::class.java) as RecognizerComponents
        val engine = components.recognizers.get(options) as TextRecognitionEngine
        val executor = options.executor ?: components.executors.provider.get() as Executor
        val recognizer: DetectorBase = LatinTextRecognizer(engine, executor, zzun.zzb(options.loggerName()), options)

        // The closed check and the submit run as one step under the recognizer's lock.
        val task: Task<Any> = synchronized(recognizer) {
            Preconditions.checkNotNull(image, "InputImage can not be null")
            if (recognizer.closed.get()) {
                Tasks.forException(ImageConversionException("This detector is already closed!", 14))
            } else if (image.width >= 32 && image.height >= 32) {
                recognizer.taskQueue.submit(
                    recognizer.executor,
                    DetectionTask(recognizer, image),
                    recognizer.cancellationTokenSource.token
                )
            } else {
                Tasks.forException(ImageConversionException("InputImage width and height should be at least 32!", 3))
            }
        }

        // Monitor result
        val handler = ClickActionHandler(1, textsList, listener)
        // The result goes to the handler, which also holds textsList and the listener. Failures,
        // including a closed or too small image, go to FailureHandler.
        task.addOnSuccessListener { handler.invoke(it) }
            .addOnFailureListener(FailureHandler(listener, 23))

    }
}
