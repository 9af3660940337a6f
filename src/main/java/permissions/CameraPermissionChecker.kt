/*
 * Answers permission questions with ContextCompat checks, and picks the storage permissions by SDK
 * level once, when the object is first used. The camera check and the denial handling each sit
 * behind several aliases that only forward, so changing the core function changes them all. A
 * denial either shows a short toast or opens this app's system settings page.
 */
package permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.eztg.all.translator.R

/**
 * The camera and image permissions: whether they are granted, the image permissions to request,
 * and what a screen does when the user denies one.
 */
object CameraPermissionChecker {

    /** What reading the user's pictures needs on this Android version. */
    @JvmField
    val imageRequest: Array<String> = when {
        // Android 13 and later read pictures through the media-images permission alone.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        // Up to Android 9, write access is asked for as well; Android 10 to 12 get the read
        // permission only.
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasPermission(context: Context): Boolean = granted(context, Manifest.permission.CAMERA)

    @JvmStatic
    fun hasCameraPermission(context: Context): Boolean = hasPermission(context)

    @JvmStatic
    fun checkHasCameraPermission(context: Context): Boolean = hasPermission(context)

    /** Whether every permission of [imageRequest] is granted. */
    @JvmStatic
    fun hasPermissions(context: Context): Boolean = imageRequest.all { granted(context, it) }

    /**
     * After a denial: while Android may still ask ([canAskAgain], its rationale flag), the user is
     * told the feature needs it; once it won't, the app's settings page opens to grant it there.
     */
    @JvmStatic
    fun onPermissionDenied(activity: Activity, canAskAgain: Boolean) {
        // A false flag after a denial means the system dialog will no longer appear, so the
        // settings page is the only way left to grant it.
        if (canAskAgain) {
            Toast.makeText(activity, R.string.util_permission_needed, Toast.LENGTH_SHORT).show()
        } else {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }

    @JvmStatic
    fun handleDenied(activity: Activity, askedBefore: Boolean) = onPermissionDenied(activity, askedBefore)

    @JvmStatic
    fun onRequestPermissionsResult(activity: Activity, isRationale: Boolean) = onPermissionDenied(activity, isRationale)

    @JvmStatic
    fun showRationale(activity: Activity, hasRationale: Boolean) = onPermissionDenied(activity, hasRationale)
}
