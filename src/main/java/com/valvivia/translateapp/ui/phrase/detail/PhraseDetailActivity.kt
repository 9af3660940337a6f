/*
 * Reads the category name extra and shows it as the title, with the target language's display
 * name. It fills PhraseAdapter with getPhrases(name). The adapter's row callback is
 * OcrMatchHandler kind 2, the language row opens through MultiClickListener kind 3 with the name,
 * and back shows the interstitial before finishing.
 */
package com.valvivia.translateapp.ui.phrase.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import ads.interstitial.InterstitialManager
import app.support.LanguagePrefs
import app.ui.MultiClickListener
import app.ui.PhraseData
import databinding.PhraseDetailBinding
import elralio.OcrMatchHandler
import phrase.PhraseAdapter

/**
 * One phrase category's sentences (extra "name"). Expanding a row translates it from English into
 * the "translate to" language; its label opens the language picker.
 */
class PhraseDetailActivity : AppCompatActivity() {
    lateinit var binding: PhraseDetailBinding
    var adapter: PhraseAdapter? = null
    val interstitialManager: Lazy<InterstitialManager> = lazy { InterstitialManager(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhraseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes "", which matches no category, so the list is empty.
        val name = intent.getStringExtra("name") ?: ""
        binding.tvTitle.text = name
        binding.tvLanguage.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
        // OcrMatchHandler's phrase kind translates the row's phrase with PhraseTranslateCallback.
        @Suppress("UNCHECKED_CAST")
        adapter = PhraseAdapter(this, OcrMatchHandler(this, 2) as (String, Int) -> Unit)
        binding.rcvPhrase.layoutManager = LinearLayoutManager(this)
        binding.rcvPhrase.adapter = adapter
        // Rows are handed over after the adapter is attached to the RecyclerView.
        adapter?.setItems(getPhrases(name))
        binding.llLanguage.setOnClickListener(MultiClickListener(3, this, name))
        binding.ivBack.setOnClickListener { InterstitialManager.showInterstitial(interstitialManager.value) { finish() } }
    }

    companion object {
        /** Each category's name and sentences, in the order PhraseDialogueActivity shows them. */
        @JvmField
        val categories: Map<String, List<*>> = linkedMapOf(
            "Greetings" to PhraseData.greetings,
            "Feelings" to PhraseData.feelings,
            "Love" to PhraseData.loveExpressions,
            "Compliments" to PhraseData.compliments,
            "Family" to PhraseData.familyPhrases,
            "Personal" to PhraseData.personalPhrases,
            "Travel" to PhraseData.travelPhrases,
            "Directions" to PhraseData.directions,
            "Dining" to PhraseData.diningPhrases,
            "Emergency" to PhraseData.emergencyPhrases,
            "Shopping" to PhraseData.shoppingPhrases,
            "Tourist" to PhraseData.touristPhrases
        )

        /** The sentences of the category named [key]; none for an unknown name. */
        @JvmStatic
        fun getPhrases(key: String): List<String> = categories[key].orEmpty().map { it as String }
    }
}
