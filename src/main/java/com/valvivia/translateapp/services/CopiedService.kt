/*
 * The system binds the service. It sets instance when connected, and it clears instance and
 * removes the bubble on unbind or destroy. Callers reach showBubble through instance. Tapping the
 * bubble runs translateScreen, which fills an AccessibilityTreeCollector through DispatchRunnable
 * case 27 and passes the collected nodes to FullScreenActivity.
 */
package com.valvivia.translateapp.services

import accessibility.AccessibilityTreeCollector
import androidx.lifecycle.DispatchRunnable
import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import com.eztg.all.translator.R
import com.valvivia.translateapp.services.fullscreen.FullScreenActivity

/**
 * The screen translator's accessibility service. While it is connected, [instance] holds it; its
 * floating button (an overlay, hence the overlay permission) reads the text of the window in front
 * and opens [FullScreenActivity] to show it translated.
 */
class CopiedService : AccessibilityService() {
    /**
     * This holds the overlay view while it is on screen and is null otherwise, so showBubble adds
     * it at most once and hideBubble removes it at most once.
     */
    var bubble: View? = null

    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
    }

    /**
     * Events are not read; the screen is read only when the bubble is tapped.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // The overlay is removed before instance is cleared, so the view this service attached
        // does not outlive its binding.
        hideBubble()
        instance = null
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        // This runs again even if onUnbind already did it; hideBubble returns at once when bubble
        // is null.
        hideBubble()
        instance = null
        super.onDestroy()
    }

    /** Adds the floating button over other apps; a second call leaves the first button. */
    fun showBubble() {
        if (bubble != null) return
        val view = LayoutInflater.from(this).inflate(R.layout.screen_translator_bubble, null)
        view.setOnClickListener { translateScreen() }
        // From API 26, apps must use TYPE_APPLICATION_OVERLAY for overlays; older versions use
        // TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath, so the button does not take
        // focus away from it.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(view, params)
        bubble = view
    }

    fun hideBubble() {
        val view = bubble ?: return
        // bubble is cleared before removeView, so a second call returns at once.
        bubble = null
        (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(view)
    }

    /** Reads the text nodes of the window in front and shows them translated. */
    fun translateScreen() {
        val collector = AccessibilityTreeCollector(this)
        // run is called directly, so the tree is read on the calling thread before the activity
        // starts.
        DispatchRunnable(collector, 27).run()
        // NEW_TASK is needed because a service has no activity task to start into.
        startActivity(FullScreenActivity.intent(this, collector.nodes).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        @JvmField
        var instance: CopiedService? = null

        /** Opens the system's accessibility settings, where the user turns the service on. */
        @JvmStatic
        fun requestAccessibility(context: Context) {
            context.startActivity(
                Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
