/*
 * Shows a translation result from the intent extras, using "" for any missing one, with the star
 * set from FavoriteStore.contains over all four values. Navigation goes through
 * ResultNavigationListener kinds 0 to 3: back, full source, full result and new translation.
 * Speak, copy and share go through ResultActionClickListener kinds 0 to 5, in pairs where the even
 * kind acts on the source and the odd kind on the result. The star uses MultiClickListener kind 6.
 * System back waits for the interstitial step through ResultFinishCallback.
 */
package com.valvivia.translateapp.ui.result_translate

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ads.interstitial.InterstitialManager
import app.result.handlers.ResultActionClickListener
import app.result.handlers.ResultFinishCallback
import app.result.handlers.ResultNavigationListener
import app.support.FavoriteStore
import app.support.LanguagePrefs
import app.ui.MultiClickListener
import com.eztg.all.translator.R

/**
 * The old result screen that InputActivity opens (extras textInput, result, lgIn, lgOut): speak,
 * copy, share and full text for each side, favourite, back and a new translation.
 */
class ResultActivity : AppCompatActivity() {

    lateinit var sourceText: String
    lateinit var translatedText: String
    lateinit var sourceLanguage: String
    lateinit var targetLanguage: String
    lateinit var adManager: InterstitialManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.result_activity)
        // Built first, so adManager is set before any listener or onBackPressed can use it.
        adManager = InterstitialManager(this, this)
        sourceText = intent.getStringExtra("textInput") ?: ""
        translatedText = intent.getStringExtra("result") ?: ""
        sourceLanguage = intent.getStringExtra("lgIn") ?: ""
        targetLanguage = intent.getStringExtra("lgOut") ?: ""
        findViewById<TextView>(R.id.tvSource).text = sourceText
        findViewById<TextView>(R.id.tvResult).text = translatedText
        findViewById<TextView>(R.id.tvLanguageSource).text = LanguagePrefs.getDisplayName(sourceLanguage)
        findViewById<TextView>(R.id.tvLanguageResult).text = LanguagePrefs.getDisplayName(targetLanguage)
        val star = findViewById<ImageView>(R.id.ivFavorite)
        star.setImageResource(
            if (FavoriteStore.contains(sourceText, translatedText, sourceLanguage, targetLanguage)) R.drawable.ic_star_enable
            else R.drawable.ic_star
        )
        // Kind 6 gets the star view to act on.
        star.setOnClickListener(MultiClickListener(6, this, star))
        // Kinds 0 to 3 in order: back, full source text, full result text, new translation.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(ResultNavigationListener(this, 0))
        findViewById<ImageView>(R.id.ivFullSource).setOnClickListener(ResultNavigationListener(this, 1))
        findViewById<ImageView>(R.id.ivFullResult).setOnClickListener(ResultNavigationListener(this, 2))
        findViewById<TextView>(R.id.btnNewTranslation).setOnClickListener(ResultNavigationListener(this, 3))
        // Kinds 0 and 1 speak, 2 and 3 copy, 4 and 5 share; even numbers act on the source and odd
        // numbers on the result.
        findViewById<ImageView>(R.id.ivSpeakSource).setOnClickListener(ResultActionClickListener(this, 0))
        findViewById<ImageView>(R.id.ivSpeakResult).setOnClickListener(ResultActionClickListener(this, 1))
        findViewById<ImageView>(R.id.ivCopySource).setOnClickListener(ResultActionClickListener(this, 2))
        findViewById<ImageView>(R.id.ivCopyResult).setOnClickListener(ResultActionClickListener(this, 3))
        findViewById<ImageView>(R.id.ivShareSource).setOnClickListener(ResultActionClickListener(this, 4))
        findViewById<ImageView>(R.id.ivShareResult).setOnClickListener(ResultActionClickListener(this, 5))
    }

    /** Back leaves after the interstitial step. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super.onBackPressed is not called, so closing is left to ResultFinishCallback kind 0.
        adManager.showAdThen(false, ResultFinishCallback(this, 0))
    }
}
