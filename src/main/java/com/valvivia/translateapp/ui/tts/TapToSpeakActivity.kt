/*
 * Speech-to-translation log. The microphone starts SpeechInputHelper in the source language, and
 * the recognised text goes to translate. translate asks LanguagePrefs for a background translation
 * and, on success, puts a new row at the top of the adapter and speaks it with TtsHelper. The
 * recogniser's answer returns through onActivityResult, which passes it to SpeechInputHelper.
 * Delete all only opens a confirmation whose OK button is handled by MultiClickListener.
 */
package com.valvivia.translateapp.ui.tts

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.LanguagePrefs
import app.support.SpeechInputHelper
import app.support.SpeechResultListener
import app.support.TtsHelper
import app.translate.ResultCallback
import app.ui.MultiClickListener
import com.eztg.all.translator.R

/**
 * Tap to speak: tap the microphone and speak; the words are translated, listed and spoken aloud in
 * the target language. Each row speaks its translation again; "delete all" empties the list.
 */
class TapToSpeakActivity : AppCompatActivity() {
    /**
     * The lambda captures this activity and speaks each row in the language stored in that row,
     * not in the current target setting.
     */
    val adapter = TapToSpeakAdapter { item -> TtsHelper.speakIfInstalled(this, item.result, item.language) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tap_to_speak_activity)
        // Both names are read once here, unlike the codes, which translate reads afresh on every
        // call.
        findViewById<TextView>(R.id.tvLanguage).text = getString(
            R.string.screen_translator_languages,
            LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode()),
            LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
        )
        val list = findViewById<RecyclerView>(R.id.rcvTapToSpeak)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.ivMic).setOnClickListener {
            // The source code is read at each tap, so the recogniser always listens in the source
            // language set at that moment.
            SpeechInputHelper.startListening(this, LanguagePrefs.getFromCode(), SpeechResultListener { translate(it) })
        }
        findViewById<View>(R.id.tvDeleteAll).setOnClickListener { confirmDeleteAll() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SpeechInputHelper.onActivityResult(requestCode, resultCode, data)
    }

    fun translate(text: String) {
        // The target is captured before the request, so the row and the speech use the language
        // the text was sent in, even if the setting changes before the answer arrives.
        val to = LanguagePrefs.getToCode()
        LanguagePrefs.translateInBackground(this, text, LanguagePrefs.getFromCode(), to, ResultCallback { result ->
            if (result == null) {
                Toast.makeText(this, R.string.tap_to_speak_failed, Toast.LENGTH_SHORT).show()
                return@ResultCallback
            }
            // Index 0 keeps the newest phrase first, and notifyItemInserted(0) adds just that row
            // instead of rebinding the whole list.
            adapter.items.add(0, TapToSpeakAdapter.Item(text, result as String, to))
            adapter.notifyItemInserted(0)
            TtsHelper.speakIfInstalled(this, result, to)
        })
    }

    private fun confirmDeleteAll() {
        // The buttons are given null listeners only so the builder creates them. getButton returns
        // null until the dialog is shown, so the OK listener is set after show(). Replacing it
        // also means a tap no longer dismisses the dialog by itself.
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.tap_to_speak_delete_all)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        // Code 7, the activity and the dialog go to MultiClickListener, so what OK does is decided
        // there.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(MultiClickListener(7, this, dialog))
    }
}
