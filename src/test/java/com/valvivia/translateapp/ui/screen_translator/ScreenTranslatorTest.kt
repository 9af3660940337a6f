/*
 * Tests the screen translator's permission flow and its floating button. A PermissionDialog asks
 * for the accessibility service first and the overlay permission second, and it closes once both
 * are granted. Each state is re-checked on pause and resume. CopiedService is started by hand,
 * with onServiceConnected called through reflection, and its static instance is reset around each
 * test. With both granted, the service's bubble reads a faked accessibility tree and opens
 * FullScreenActivity. That screen shows each node's text translated at the node's bounds. A
 * separate test checks that the tip screen opens until "don't show again" stores true under
 * show_tip.
 */
package com.valvivia.translateapp.ui.screen_translator

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.permission.PermissionDialog
import app.support.LanguagePrefs
import app.support.SettingsStore
import com.eztg.all.translator.R
import com.valvivia.translateapp.services.CopiedService
import com.valvivia.translateapp.services.fullscreen.FullScreenActivity
import com.valvivia.translateapp.ui.screen_translator.full_tip.FullTipActivity
import network.ApiSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import stubserver.TranslateServer

/**
 * The screen translator asks for the overlay permission and the accessibility service through its
 * dialog; with both, its floating button shows another app's screen text translated.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenTranslatorTest {
    /**
     * Nullable because only the translation test starts a server.
     */
    private var server: TranslateServer? = null

    @Before
    fun setUp() {
        // True under show_tip keeps the tip screen from opening, as the last test shows, so the
        // permission tests see only the dialog.
        SettingsStore.preferences.edit().putBoolean("show_tip", true).commit()
        ShadowSettings.setCanDrawOverlays(false)
        // The service's static instance is cleared so the screen treats accessibility as off until
        // connectService runs.
        CopiedService.instance = null
    }

    @After
    fun tearDown() {
        // Stops the server if one ran and clears the base-URL property, so a later test can't
        // reach a server that has stopped.
        server?.stop()
        System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
        CopiedService.instance = null
    }

    /** Starts the service as the system does once the user turns it on. */
    private fun connectService(): CopiedService {
        val service = Robolectric.setupService(CopiedService::class.java)
        // onServiceConnected isn't public, so it is called reflectively.
        ReflectionHelpers.callInstanceMethod<Any>(service, "onServiceConnected")
        return service
    }

    /**
     * Reads the application's queue so it sees starts made from the dialog and the service as well
     * as the activity.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun asksForBothPermissionsThroughItsDialog() {
        // With neither permission granted, opening the screen shows the dialog.
        val controller = Robolectric.buildActivity(ScreenTranslatorActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as PermissionDialog
        assertTrue(dialog.isShowing)

        // The first step sends the user to the accessibility settings.
        dialog.findViewById<View>(R.id.bt_ok).performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted()?.action)

        connectService()
        // Pause and resume make the screen re-check; with the service connected the dialog moves
        // on to the overlay step shown by view_1.
        controller.pause().resume()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.view_1).visibility)
        dialog.findViewById<View>(R.id.bt_set_permission).performClick()
        val overlay = nextStarted()!!
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        // The overlay request carries a package URI for this app.
        assertEquals("package:" + controller.get().packageName, overlay.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        // Once the overlay is allowed, the next resume closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withBothGrantedItsButtonShowsTheScreenTranslated() {
        server = TranslateServer.start()
        LanguagePrefs.setFromCode("en")
        LanguagePrefs.setToCode("fr")
        ShadowSettings.setCanDrawOverlays(true)
        val service = connectService()
        // A root node with one text child at known screen bounds is the window content the service
        // will read.
        val root = AccessibilityNodeInfo.obtain()
        val label = AccessibilityNodeInfo.obtain()
        label.text = "good morning"
        label.setBoundsInScreen(Rect(10, 100, 300, 140))
        shadowOf(root).addChild(label)
        shadowOf(service).setRootInActiveWindow(root)

        val activity = Robolectric.buildActivity(ScreenTranslatorActivity::class.java).setup().get()
        // With both permissions granted, no dialog appears.
        assertNull(ShadowDialog.getLatestDialog())
        activity.findViewById<View>(R.id.btStart).performClick()
        // Start shows the service's bubble; tapping it opens the full-screen view of the
        // translated text.
        service.bubble!!.performClick()

        val intent = nextStarted()!!
        assertEquals(FullScreenActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup().get()
        val view = screen.binding.hierarchyView
        val deadline = System.currentTimeMillis() + 10_000
        // Translation comes back off the main thread, so the loop drains the looper every 10 ms
        // for up to 10 seconds until the first text arrives.
        while (view.texts.firstOrNull() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("[fr] good morning"), view.texts)
        // The translated text keeps the source node's bounds, so it draws where the original label
        // was.
        assertEquals(listOf(Rect(10, 100, 300, 140)), view.bounds)
    }

    @Test
    fun theTipShowsUntilItIsDismissedForGood() {
        // False under show_tip makes the screen open the tip on start.
        SettingsStore.preferences.edit().putBoolean("show_tip", false).commit()
        Robolectric.buildActivity(ScreenTranslatorActivity::class.java).setup()
        assertEquals(FullTipActivity::class.java.name, nextStarted()?.component?.className)

        val tip = Robolectric.buildActivity(FullTipActivity::class.java).setup().get()
        tip.findViewById<View>(R.id.tvDontShowAgain).performClick()
        // Drains the looper so the stored flag and the finish both land before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tip.isFinishing)
        assertTrue(SettingsStore.preferences.getBoolean("show_tip", false))
    }
}
