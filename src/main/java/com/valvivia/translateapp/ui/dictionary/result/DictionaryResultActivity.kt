package com.valvivia.translateapp.ui.dictionary.result

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ads.interstitial.AppDatabaseHolder
import app.adimage.AppUtils
import app.nativead.NativeAdLoader
import app.ocr.MultiCallback
import app.support.DictionaryService
import com.eztg.all.translator.R
import com.valvivia.translateapp.App

/**
 * The old dictionary's definitions of the word under extra "text", each with a translate button;
 * MultiCallback fills the list.
 */
class DictionaryResultActivity : AppCompatActivity() {
    val adLoader: NativeAdLoader by lazy {
        AppUtils.createDefaultNativeAd(this, AppDatabaseHolder.getInstance(App.instance).isEnabled(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dictionary_result_activity)
        val word = intent.getStringExtra("text") ?: ""
        findViewById<TextView>(R.id.tvTitle).text = word
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        DictionaryService.lookup(word, MultiCallback(this, 0))
    }
}
