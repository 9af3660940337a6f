/*
 * Screen translator entry screen: it shows the stored language pair, opens the tutorial on request
 * and, on first use, launches the full-screen tip. Every resume and every start tap checks two
 * things: that the app may draw over other apps, and that CopiedService has an instance. If either
 * is missing, one PermissionDialog is shown. With both present, start shows the service's bubble
 * and sends this task to the back.
 */
package com.valvivia.translateapp.ui.screen_translator

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.permission.PermissionDialog
import app.support.LanguagePrefs
import app.support.SettingsStore
import com.eztg.all.translator.R
import com.valvivia.translateapp.services.CopiedService
import com.valvivia.translateapp.ui.screen_translator.full_tip.FullTipActivity
import com.valvivia.translateapp.ui.screen_translator.tutorial.ScreenTutorialActivity

/**
 * Screen translator: needs the overlay permission and the accessibility service (asked for
 * through PermissionDialog); with both, its start button puts the service's floating button over
 * other apps.
 */
class ScreenTranslatorActivity : AppCompatActivity() {
    /**
     * Created by askPermissions the first time something is missing, then kept, so later resumes
     * reuse one dialog instead of stacking new ones. It is null until then.
     */
    var permissionDialog: PermissionDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_translator_activity)
        findViewById<TextView>(R.id.tvLanguage).text = getString(
            R.string.screen_translator_languages,
            LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()),
            LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
        )
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.ivTutorial).setOnClickListener {
            startActivity(Intent(this, ScreenTutorialActivity::class.java))
        }
        findViewById<View>(R.id.btStart).setOnClickListener { start() }
        // The tip shows until its "don't show again" button stores show_tip.
        if (!SettingsStore.preferences.getBoolean("show_tip", false)) {
            startActivity(Intent(this, FullTipActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on each return from a settings screen, so a grant made there is noticed. When
        // everything is granted, a dialog that already exists is still refreshed so it can show
        // the new status.
        if (granted()) permissionDialog?.refreshStatus() else askPermissions()
    }

    /**
     * A null CopiedService.instance counts as not granted, just like a missing overlay permission.
     */
    private fun granted() = Settings.canDrawOverlays(this) && CopiedService.instance != null

    private fun askPermissions() {
        val dialog = permissionDialog ?: PermissionDialog(this).also { permissionDialog = it }
        dialog.refreshStatus()
        if (!dialog.isShowing) dialog.show()
    }

    private fun start() {
        if (!granted()) {
            askPermissions()
            return
        }
        // The !! is covered by the granted() check made just above on this same call.
        CopiedService.instance!!.showBubble()
        // Passing true lets the task move back even when this activity is not its root, so the app
        // it was covering returns to the front under the bubble.
        moveTaskToBack(true)
    }
}
