/*
 * Sets up the old home once in onCreate. It logs Home_Show, creates the interstitial manager,
 * preloads an ad and then gives each tile a HomeClickListener. The camera permission launcher
 * continues to the lens through HomeTask only when the permission is granted; a refusal does
 * nothing.
 */
package com.valvivia.translateapp.ui.home

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import locale.LocalizedActivity
import ads.interstitial.InterstitialManager
import app.home.HomeTask
import app.home.HomeClickListener
import com.eztg.all.translator.R
import com.valvivia.translateapp.App

/**
 * The old home, a grid of features; the remote flag picks it or the new home. Each tile goes
 * through [HomeClickListener] with its code, and each screen opens behind the interstitial.
 */
class HomeActivity : LocalizedActivity() {

    companion object {
        @JvmField
        val stateCode = 0
    }

    lateinit var adManager: InterstitialManager
    @JvmField
    var isShow: Boolean? = null

    /** A granted camera opens the language lens, through [HomeTask] on the UI thread. */
    @JvmField
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) HomeTask(this, 1).run()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity)
        App.instance.logEvent("Home_Show")
        // The manager is created before the tiles are wired, so a tile click always finds the
        // lateinit field set.
        adManager = InterstitialManager(this, this)
        adManager.preloadAd()
        // Each code is the view's index in this list: llTranslator is 0, llLanguageLens is 4 and
        // ivIap is 8. Reordering the list changes what each view does.
        listOf(
            R.id.llTranslator, R.id.llTapToSpeak, R.id.llFileTranslator, R.id.llPhrase, R.id.llLanguageLens,
            R.id.llDictionary, R.id.llScreenTranslator, R.id.ivSetting, R.id.ivIap
        ).forEachIndexed { code, id ->
            findViewById<View>(id).setOnClickListener(HomeClickListener(this, code))
        }
    }
}
