/*
 * Shows the word from the "text" extra as the title and asks DictionaryService for its
 * definitions, with this activity as the callback. onDictionaryList builds a new
 * DictionaryResultAdapter for rcv_result on every answer, from the service's list or from an empty
 * list. The native ad loader is created lazily from the database holder's enabled flag and is
 * asked to load only when entries exist.
 */
package com.valvivia.translateapp.ui.dictionary.result

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ads.interstitial.AppDatabaseHolder
import app.adimage.AppUtils
import app.nativead.NativeAdLoader
import app.nativead.CreateLoad
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.DefinitionCallback
import dictionary.DictionaryResultAdapter
import app.support.DictionaryService
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.Dictionary
import com.valvivia.translateapp.domain.models.DictionaryList

/**
 * The old dictionary's definitions of the word under extra "text", each with a translate button;
 * onDictionaryList fills the list.
 */
class DictionaryResultActivity : AppCompatActivity(), DefinitionCallback {
    /**
     * This is built on first use in onDictionaryList, reading the enabled flag from the app
     * database holder at that moment.
     */
    val adLoader: NativeAdLoader by lazy {
        AppUtils.createDefaultNativeAd(this, AppDatabaseHolder.getInstance(App.instance).isEnabled(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dictionary_result_activity)
        // A missing extra gives an empty title and looks up an empty word.
        val word = intent.getStringExtra("text") ?: ""
        findViewById<TextView>(R.id.tvTitle).text = word
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        // The lookup starts after the title and the back button are set; its answer arrives
        // through onDictionaryList.
        DictionaryService.lookup(word, this)
    }

    override fun onDictionaryList(dictionaryList: DictionaryList?) {
        val activity = this

        // A null list is treated as empty. The adapter gets an empty list and the ad loader is
        // cleared.
        if (dictionaryList != null) {
            val list = dictionaryList.list
            val recycler = activity.findViewById<RecyclerView>(R.id.rcv_result)
            // The layout manager and adapter are replaced on each call, so a later answer rebuilds
            // the list from scratch.
            recycler.layoutManager = LinearLayoutManager(activity)
            recycler.adapter = DictionaryResultAdapter(activity, activity, list)

            // An ad load is requested only when there is at least one entry.
            if (dictionaryList.list.size > 0) {
                // One entry is enough: a list of size 1 emits CreateLoad, and size 0 cancels.
                activity.adLoader.emitUiState(CreateLoad)
            } else {
                activity.adLoader.cancel()
            }

        } else {
            // A fresh empty list gives the adapter something to bind when the service returns
            // null.
            val list = mutableListOf<Dictionary>()
            val recycler = activity.findViewById<RecyclerView>(R.id.rcv_result)
            recycler.layoutManager = LinearLayoutManager(activity)
            recycler.adapter = DictionaryResultAdapter(activity, activity, list)
            activity.adLoader.cancel()
        }
    }
}
