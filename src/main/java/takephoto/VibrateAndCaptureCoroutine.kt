/*
 * Vibrates for 100 ms, then asks the camera config to take a picture on the activity's camera
 * executor. The result goes to the action handler's fallback branch, and errors go to a callback.
 */
package takephoto

import android.content.Context
import android.os.Build
import android.os.Vibrator
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity
import android.os.VibrationEffect

suspend fun vibrateAndCapture(activity: TakePhotoActivity) {
    val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // VibrationEffect needs API 26; older devices use the overload that takes a duration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(100L)
    }

    val executor = activity.cameraExecutor
    // With no executor, the vibration still happens but no picture is taken.
    if (executor != null) {
        activity.cameraConfig.takePicture(
            cameraExecutor = executor,
            onAction = TakePhotoActionHandler(activity, 7),
            onError = TakePhotoCallback(activity, 6)
        )
    }
}
