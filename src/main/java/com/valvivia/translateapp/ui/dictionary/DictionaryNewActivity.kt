/*
 * Runs the dictionary search screen from a DictionaryNewViewModel that exposes recentWords and
 * suggestions as flows. Each edit of the search text goes to suggestWords. observeState collects
 * the two flows into DictionarySuspendAction and DictionarySecondAction, then loads the recent
 * words once. Opening a word, from a row or from performScreenAction, goes through the
 * interstitial's showAdThen with a WordSuggestAction, and saveWordAndLoad stores a word and
 * reloads the recent list.
 */
package com.valvivia.translateapp.ui.dictionary

import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import ads.interstitial.InterstitialManager
import action.ActionHandler
import app.databinding.SearchBaseBinding
import app.dictionary.DictionaryAdapter
import app.dictionary.DictionaryNewClickHandler
import app.dictionary.DictionaryNewViewModel
import app.dictionary.DictionarySecondAction
import app.dictionary.DictionarySuspendAction
import app.dictionary.SuggestWordAdapter
import app.dictionary.SuggestWordViewHolder
import app.dictionary.WordSuggestAction
import app.ui3.BaseActivity
import app.util2.AppUtils
import base.BaseViewHolder
import com.eztg.all.translator.R
import kotlinx.coroutines.launch
import language.MultiTextWatcher

/**
 * The new dictionary: a search field with word suggestions as the user types, and the recent
 * words. A word opens DictionaryNewResultActivity (KEY_CONTENT) and joins the recent words.
 */
class DictionaryNewActivity : BaseActivity<SearchBaseBinding>(R.layout.dictionary_new_activity) {
    val viewModel: DictionaryNewViewModel by viewModels()
    val interstitialAd by lazy { InterstitialManager(this, this) }
    /**
     * Both lists share rowListener, so a history row and a suggestion row open a word the same
     * way.
     */
    val historyAdapter = DictionaryAdapter()
    val suggestAdapter = SuggestWordAdapter()

    /** Set on the first change of the search text; the watcher logs the search once. */
    var isSearching = false

    /** Rows of both lists report here; a suggestion is opened and saved like a searched word. */
    private val rowListener = object : ActionHandler {
        override val target: Any get() = this@DictionaryNewActivity

        override fun onClickItem(holder: BaseViewHolder) {
            // The holders of both adapters are cast to SuggestWordViewHolder, so DictionaryAdapter
            // must bind that type as well.
            val word = (holder as SuggestWordViewHolder).binding.text.text.toString()
            // The word is read before the ad step, so the action carries the text from the moment
            // of the tap.
            interstitialAd.showAdThen(false, WordSuggestAction(this@DictionaryNewActivity, word, 0))
        }
    }

    override fun initViews() {
        historyAdapter.listener = rowListener
        suggestAdapter.listener = rowListener
        binding.recentWordsView.setBaseAdapter(historyAdapter)
        binding.recentWordsView.setupLayout()
        binding.cvSuggest.setBaseAdapter(suggestAdapter)
        binding.cvSuggest.setupLayout()
    }

    override fun setupViews() {
        AppUtils.setClickListener(binding.ivBack, DictionaryNewClickHandler(this, 0))
        AppUtils.setClickListener(findViewById(R.id.ivDictionarySearch), DictionaryNewClickHandler(this, 1))
        AppUtils.setClickListener(binding.ivClear, DictionaryNewClickHandler(this, 3))
        // The delete and the reload run in order in one coroutine, so the reload sees the emptied
        // store.
        AppUtils.setClickListener(binding.tvDeleteAll) {
            lifecycleScope.launch {
                viewModel.deleteAllRecentWords()
                suggest()
            }
        }
        // The field has two watchers: MultiTextWatcher with code 5, and doAfterTextChanged, which
        // sends every edit to the view model.
        binding.searchInput.addTextChangedListener(MultiTextWatcher(this, 5))
        binding.searchInput.doAfterTextChanged { text ->
            lifecycleScope.launch { viewModel.suggestWords(text.toString()) }
        }
    }

    override fun observeState() {
        // The three launches are separate coroutines, so each flow is collected on its own; the
        // first load of recent words comes from the third launch.
        lifecycleScope.launch { viewModel.recentWords.collect { DictionarySuspendAction(this@DictionaryNewActivity, null).invoke(it, null) } }
        lifecycleScope.launch { viewModel.suggestions.collect { DictionarySecondAction(this@DictionaryNewActivity, null).invoke(it, null) } }
        lifecycleScope.launch { suggest() }
    }

    /** Looks up the typed word. */
    fun performScreenAction() {
        val word = binding.searchInput.text.toString().trim()
        // Blank or whitespace-only input does nothing; for example "  cat " is trimmed to "cat"
        // before the action runs.
        if (word.isNotEmpty()) interstitialAd.showAdThen(false, WordSuggestAction(this, word, 0))
    }

    /** Shows the recent words again. */
    suspend fun suggest() = viewModel.loadRecentWords()

    /**
     * The save finishes before the reload, so the new word appears in the refreshed list.
     */
    suspend fun saveWordAndLoad(word: String) {
        viewModel.saveRecentWord(word)
        suggest()
    }
}
