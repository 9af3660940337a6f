/*
 * Taps the album button on the object detection screen with no permissions granted. It checks that
 * the storage dialog appears, that its OK requests exactly CameraPermissionChecker.imageRequest,
 * and that a tap on the shade outside the card closes it.
 */
package com.valvivia.translateapp.ui.detect_object

import android.os.Looper
import app.permission.StoragePermissionDialog
import com.valvivia.translateapp.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permissions.CameraPermissionChecker

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DetectObjectGalleryPermissionTest {

    @Test
    fun galleryWithoutPermissionAsksThroughTheDialog() {
        val detect = Robolectric.buildActivity(DetectObjectActivity::class.java).setup().get()
        // Idles before each lookup so pending fragment transactions are committed and a dismissed
        // dialog is really gone.
        fun dialog(): StoragePermissionDialog? {
            shadowOf(Looper.getMainLooper()).idle()
            return detect.supportFragmentManager
                .findFragmentByTag(StoragePermissionDialog::class.java.simpleName) as StoragePermissionDialog?
        }

        // No permission was granted, so this tap shows the dialog instead of opening a picker.
        detect.binding.ivAlbum.performClick()
        dialog()!!.binding.tvOk.performClick()
        assertEquals(
            CameraPermissionChecker.imageRequest.toList(),
            shadowOf(detect).lastRequestedPermission.requestedPermissions.toList()
        )

        // A tap on the shade around the card closes the dialog.
        dialog()!!.viewRoot.performClick()
        assertNull(dialog())
    }
}
