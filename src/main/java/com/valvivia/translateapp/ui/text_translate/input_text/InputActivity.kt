/*
 * Text entry screen. It fills the input box from the "text" extra, shows the stored language
 * names, and routes each button through a numbered listener: InputClickListener 0 to 3 for back,
 * swap and the two language rows, and InputClickListener2 0 to 2 for translate, camera and
 * microphone. Speech results come back through onActivityResult and are passed to
 * SpeechInputHelper.
 */
package com.valvivia.translateapp.ui.text_translate.input_text

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import ads.interstitial.InterstitialManager
import app.support.LanguagePrefs
import app.support.SpeechInputHelper
import app.ui.listeners.InputClickListener
import app.ui.listeners.InputClickListener2
import app.ui.ClipboardHelper
import app.ui.listeners.InputDialogClickListener
import app.ui.listeners.InputFocusListener
import databinding.InputActivityBinding

/**
 * The old screen for typing a text (TranslatorActivity opens it with the "text" extra): pick or
 * swap the languages, speak, or translate, which opens ResultActivity.
 */
class InputActivity : AppCompatActivity() {

    companion object {
        @JvmField
        val MODE = 0

        @JvmField
        val CLASS_INIT = 0
    }

    /**
     * These are public and set in onCreate. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: InputActivityBinding
    lateinit var inputText: EditText
    lateinit var adLoader: InterstitialManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is created before any listener is attached, so no click can find adLoader unset.
        adLoader = InterstitialManager(this, this)
        inputText = binding.edtInput
        // A missing extra gives null, which an EditText shows as an empty box.
        inputText.setText(intent.getStringExtra("text"))
        inputText.onFocusChangeListener = InputFocusListener()
        binding.sourceLanguageText.text = LanguagePrefs.getDisplayName(LanguagePrefs.getFromCode())
        binding.targetLanguageText.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
        // The two listener classes number their actions separately, so InputClickListener 0 (back)
        // and InputClickListener2 0 (translate) are different buttons.
        binding.ivBack.setOnClickListener(InputClickListener(this, 0))
        binding.swapButton.setOnClickListener(InputClickListener(this, 1))
        binding.sourceLayout.setOnClickListener(InputClickListener(this, 2))
        binding.targetLayout.setOnClickListener(InputClickListener(this, 3))
        binding.btnTranslate.setOnClickListener(InputClickListener2(this, 0))
        binding.ivCamera.setOnClickListener(InputClickListener2(this, 1))
        binding.ivMic.setOnClickListener(InputClickListener2(this, 2))
        // The clipboard's text is offered under the input; a tap pastes it and hides the row.
        val clip = ClipboardHelper.getClipboardText()
        // isNullOrEmpty covers both an empty clipboard and an empty clip; either way the row keeps
        // the visibility the layout gave it and gets no listener.
        if (!clip.isNullOrEmpty()) {
            binding.tvClipboard.text = clip
            binding.tvClipboard.visibility = View.VISIBLE
            binding.tvClipboard.setOnClickListener(InputDialogClickListener(this, binding.tvClipboard, clip, 0))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to SpeechInputHelper whatever its requestCode or resultCode, so any
        // filtering happens there.
        SpeechInputHelper.onActivityResult(requestCode, resultCode, data)
    }
}
