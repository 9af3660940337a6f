/*
 * Shows a stored translation. launch packs the four strings into extras, and onCreate reads them
 * back, using "" for any that is missing. It shows both texts with their languages' display names.
 * The star reflects FavoriteStore.contains over all four values, and a tap on it goes to
 * MultiClickListener kind 5, which receives the star view.
 */
package com.valvivia.translateapp.ui.result_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.support.FavoriteStore
import app.support.LanguagePrefs
import app.ui.MultiClickListener
import com.eztg.all.translator.R

/**
 * Shows a stored translation (from the history or the favourites, or a phrase just spoken on the
 * old translator screen): both texts and languages, with the favourite toggle.
 */
class ResultViewActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context, input: String?, result: String?, from: String?, to: String?) {
            // These keys must match the ones onCreate reads; a null argument is stored as a null
            // extra and shows as "".
            val intent = Intent(context, ResultViewActivity::class.java)
            intent.putExtra("textInput", input)
            intent.putExtra("result", result)
            intent.putExtra("lgIn", from)
            intent.putExtra("lgOut", to)
            context.startActivity(intent)
        }
    }

    lateinit var sourceText: String
    lateinit var resultText: String
    lateinit var sourceLang: String
    lateinit var targetLang: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.result_view_activity)
        // The lateinit fields are all assigned here, before the star listener made with this
        // activity can run.
        sourceText = intent.getStringExtra("textInput") ?: ""
        resultText = intent.getStringExtra("result") ?: ""
        sourceLang = intent.getStringExtra("lgIn") ?: ""
        targetLang = intent.getStringExtra("lgOut") ?: ""
        findViewById<TextView>(R.id.tvSource).text = sourceText
        findViewById<TextView>(R.id.tvResult).text = resultText
        findViewById<TextView>(R.id.tvLanguageSource).text = LanguagePrefs.getDisplayName(sourceLang)
        findViewById<TextView>(R.id.tvLanguageResult).text = LanguagePrefs.getDisplayName(targetLang)
        val star = findViewById<ImageView>(R.id.ivFavorite)
        // The match uses text and both languages, so the same text under another language pair
        // counts as a separate favourite.
        star.setImageResource(
            if (FavoriteStore.contains(sourceText, resultText, sourceLang, targetLang)) R.drawable.ic_star_enable
            else R.drawable.ic_star
        )
        star.setOnClickListener(MultiClickListener(5, this, star))
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
    }
}
