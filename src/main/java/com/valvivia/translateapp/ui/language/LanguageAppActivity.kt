/*
 * Lists the seven app languages in appLanguages through LanguageListAdapter, with this activity as
 * its item listener. onItemSelected moves the adapter's highlight and records languageCode and
 * languageName for the continue step. On create, the screen logs which opener showed it, picks the
 * saved code from LanguageStore again, and loads a native ad into frAds with a shimmer. The tick
 * goes to ContinueClickListener kind 1 from Settings or kind 0 on the first run; back uses kind 2.
 */
package com.valvivia.translateapp.ui.language

import android.os.Bundle
import android.view.View
import locale.LocalizedActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.interstitial.AppDatabaseHolder
import app.adimage.AppUtils
import app.nativead.CreateLoad
import app.nativead.NativeAdLoader
import app.ui.ClipboardHelper
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.Languages
import language.ContinueClickListener
import language.LanguageItemListener
import language.LanguageListAdapter
import setup.LanguageStore

/**
 * The choice of the app's own language: on the first run before onboarding, and from Settings
 * (IS_SETTING_KEY), where back is offered too.
 */
class LanguageAppActivity : LocalizedActivity(), LanguageItemListener {

    lateinit var languageAdapter: LanguageListAdapter
    lateinit var nativeAdLoader: NativeAdLoader
    /**
     * Null until a row is picked or the saved code matches a row.
     */
    @JvmField
    var languageCode: String? = null
    @JvmField
    var languageName: String? = null
    /** The picked row, as DispatchHolder's language-item case records it. */
    @JvmField
    var selectedIndex = 0

    companion object {
        /** 1 when Settings opened the screen, 0 on the first run. */
        @JvmField
        var launchSource = 0

        /**
         * The row order here is the position that onItemSelected receives; keys are compared with
         * LanguageStore's saved code.
         */
        @JvmStatic
        val appLanguages = arrayListOf(
            Languages("en", R.drawable.ic_language_flag, "English"),
            Languages("es", R.drawable.ic_language_flag, "Español"),
            Languages("fr", R.drawable.ic_language_flag, "Français"),
            Languages("de", R.drawable.ic_language_flag, "Deutsch"),
            Languages("pt", R.drawable.ic_language_flag, "Português"),
            Languages("hi", R.drawable.ic_language_flag, "हिन्दी"),
            Languages("vi", R.drawable.ic_language_flag, "Tiếng Việt")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.language_app_activity)
        val fromSetting = intent.getBooleanExtra("IS_SETTING_KEY", false)
        // Set again on every create, so it holds the most recent opener's source.
        launchSource = if (fromSetting) 1 else 0
        App.instance.logEvent(if (fromSetting) "Setting_Language_Show" else "First_Language_Show")
        languageAdapter = LanguageListAdapter(this, appLanguages, this)
        // A saved choice is shown as picked again.
        val saved = LanguageStore.getLanguageCode(this)
        // When no code is saved or it matches no key, index is -1, no row starts picked and
        // languageCode stays null.
        val index = appLanguages.indexOfFirst { it.key == saved }
        // Must come after languageAdapter is assigned, because onItemSelected writes to the
        // adapter.
        if (index >= 0) onItemSelected(index, appLanguages[index])
        findViewById<RecyclerView>(R.id.rcvLanguage).apply {
            layoutManager = LinearLayoutManager(this@LanguageAppActivity)
            adapter = languageAdapter
        }
        // The first run takes the native ad the splash preloaded for this screen (TranslatorAction 5).
        val preloaded = ClipboardHelper.hasNativeAdAccess(this)
        // The preload flag picks both the ad unit and the layout: the medium CTA-bottom layout
        // goes with the preloaded unit, the no-medium layout otherwise.
        nativeAdLoader = AppUtils.createNativeAd(
            this, if (preloaded) "ca-app-pub-0000000000000000/0000000001" else "ca-app-pub-0000000000000000/0000000003",
            AppDatabaseHolder.get(this).getNativeAdConfig(),
            if (preloaded) R.layout.native_ads_medium_cta_bottom else R.layout.native_ads_no_medium_cta_bottom,
            null, false, true, this
        )
        // The container and shimmer are attached before CreateLoad is emitted, so the load has its
        // views to fill.
        nativeAdLoader.attachNativeContainer(findViewById(R.id.frAds))
        nativeAdLoader.attachShimmer(findViewById(R.id.shimmerContainerNative))
        nativeAdLoader.emitUiState(CreateLoad)
        // 1 when opened from Settings, 0 on the first run; back below always uses 2.
        findViewById<View>(R.id.ivTick).setOnClickListener(ContinueClickListener(this, if (fromSetting) 1 else 0))
        findViewById<View>(R.id.ivBack).apply {
            // On the first run the back icon is hidden, though its click listener is still set.
            visibility = if (fromSetting) View.VISIBLE else View.GONE
            setOnClickListener(ContinueClickListener(this@LanguageAppActivity, 2))
        }
    }

    override fun onItemSelected(position: Int, language: Languages) {
        languageAdapter.selectedPosition = position
        languageCode = language.key
        languageName = language.name
        // A full refresh redraws every row, so the old row's highlight clears as the new one
        // shows.
        languageAdapter.notifyDataSetChanged()
    }
}
