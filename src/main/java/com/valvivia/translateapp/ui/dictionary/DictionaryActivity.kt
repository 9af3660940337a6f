/*
 * Looks up suggested words for the typed text and opens a chosen word. searchWord cancels the
 * previous lookup job, calls DictionaryService.suggest on the IO dispatcher and fills the adapter
 * on the main thread. Suggestion rows and the keyboard's search action both end in openWord.
 */
package com.valvivia.translateapp.ui.dictionary

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import action.ActionHandler
import app.dictionary.DictionaryHandler
import app.dictionary.SuggestWordAdapter
import app.dictionary.SuggestWordViewHolder
import app.support.DictionaryService
import app.ui.actions.TranslatorAction
import base.BaseViewHolder
import databinding.DictionaryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.MultiTextWatcher

/**
 * The old dictionary: words suggested for the typed text; a word (tapped, or searched from the
 * keyboard) opens its definitions through TranslatorAction 7.
 */
class DictionaryActivity : AppCompatActivity() {
    lateinit var binding: DictionaryBinding
    private val suggestAdapter = SuggestWordAdapter()
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DictionaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This anonymous handler receives the adapter's row clicks; the holder is cast to
        // SuggestWordViewHolder, so the adapter must bind only that holder type.
        suggestAdapter.listener = object : ActionHandler {
            override val target: Any get() = this@DictionaryActivity

            override fun onClickItem(holder: BaseViewHolder) {
                openWord((holder as SuggestWordViewHolder).binding.text.text.toString())
            }
        }
        binding.rcvSuggest.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.rcvSuggest.adapter = suggestAdapter
        binding.edtSearch.addTextChangedListener(MultiTextWatcher(this, 4))
        // Only IME_ACTION_SEARCH with non-blank trimmed text opens a word, but true is returned
        // for every action, so the keyboard's default handling never runs.
        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            val word = binding.edtSearch.text.toString().trim()
            if (actionId == EditorInfo.IME_ACTION_SEARCH && word.isNotEmpty()) openWord(word)
            true
        }
        // Setting the text to "" also notifies the text watcher added above.
        binding.clearIcon.setOnClickListener { binding.edtSearch.setText("") }
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun openWord(word: String) {
        TranslatorAction(7, DictionaryHandler(this), word).invoke()
    }

    /** Shows the words suggested for [text], the latest text only. */
    fun searchWord(text: String) {
        // The previous lookup is cancelled before the new one is launched, so at most one lookup
        // is active at a time.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // The bar is shown on the main thread before the IO switch and hidden after it,
            // whether the lookup succeeded or not.
            binding.progressBar.visibility = View.VISIBLE
            val words = try {
                // Blank text skips the service and clears the list; non-blank text is trimmed
                // first, so " cat " is sent as "cat".
                if (text.isBlank()) emptyList() else withContext(Dispatchers.IO) { DictionaryService.suggest(text.trim()) }
            } catch (e: Exception) {
                // A failing service call shows an empty list instead of an error.
                emptyList()
            }
            binding.progressBar.visibility = View.GONE
            suggestAdapter.submitItems(words)
        }
    }
}
