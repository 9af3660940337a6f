/*
 * Runs the translation-language picker. A RecyclerView shows LanguagePrefs' list through
 * SelectedLanguageAdapter, which gets this activity and the caller's current code. The search
 * field feeds MultiTextWatcher kind 0. Callers use start or launch, which put the listener in the
 * companion before the activity opens. selectedLanguage stays null until something writes it. Done
 * passes it on only if it is set, and closes the screen either way.
 */
package com.valvivia.translateapp.ui.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.LanguagePrefs
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.TransLanguage
import language.BaseLanguageAdapter
import language.LanguageSelectListener
import language.MultiTextWatcher
import language.SelectedLanguageAdapter
import locale.LocalizedActivity

/**
 * The full-screen translation-language picker: the list from LanguagePrefs, narrowed as the user
 * types; Done hands the pick to the caller's listener. "Auto Detect" is offered for a source only.
 */
class LanguageActivity : LocalizedActivity() {

    lateinit var adapter: BaseLanguageAdapter

    @JvmField
    var selectedLanguage: TransLanguage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.language_activity)
        // A missing extra means false, so by default the picker is for a target and leaves out
        // auto-detect.
        val isSource = intent.getBooleanExtra(KEY_IS_SOURCE, false)
        @Suppress("UNCHECKED_CAST")
        val languages = LanguagePrefs.getLanguages() as ArrayList<TransLanguage>
        // Every entry with code "auto" is removed, so a target can never be auto-detect.
        if (!isSource) languages.removeAll { it.languageCode == "auto" }
        // KEY_CODE is null when the caller passed none; the adapter gets the code as it is.
        adapter = SelectedLanguageAdapter(this, this, languages, intent.getStringExtra(KEY_CODE))
        findViewById<RecyclerView>(R.id.rcv_language).apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = this@LanguageActivity.adapter
        }
        findViewById<EditText>(R.id.edt_search).addTextChangedListener(MultiTextWatcher(this, 0))
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_done).setOnClickListener {
            // With nothing picked, Done closes the screen without calling the listener.
            selectedLanguage?.let { listener?.onLanguageChosen(it) }
            finish()
        }
    }

    companion object {
        private const val KEY_IS_SOURCE = "KEY_IS_SOURCE"
        private const val KEY_CODE = "KEY_CODE"

        /** An Intent carries no listener, so the one for the open picker waits here. */
        @JvmStatic
        var listener: LanguageSelectListener? = null

        @JvmStatic
        fun start(context: Context, isSource: Boolean, code: String?, listener: LanguageSelectListener) {
            // Stored before the activity starts; a later start replaces it, so only the most
            // recent caller hears the choice.
            this.listener = listener
            context.startActivity(
                Intent(context, LanguageActivity::class.java)
                    .putExtra(KEY_IS_SOURCE, isSource)
                    .putExtra(KEY_CODE, code)
            )
        }

        /** The old translator's form: its flag asks for a target picker (TranslatorAction's default). */
        @JvmStatic
        fun launch(context: Context, isTarget: Boolean, code: String?, listener: LanguageSelectListener) =
            start(context, !isTarget, code, listener)
    }
}
