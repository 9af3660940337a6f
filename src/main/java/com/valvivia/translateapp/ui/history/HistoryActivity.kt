/*
 * Builds the two-page pager and routes the header views to HistoryClickHandler by mode. selectTab
 * recolours the tab labels and dividers and shows or hides the clear-all label; setup runs it once
 * for the history tab. The translated fragment is held in a Lazy, so the instance inside the pager
 * is the one translatedFragment returns.
 */
package com.valvivia.translateapp.ui.history

import androidx.activity.OnBackPressedCallback
import ads.interstitial.InterstitialManager
import app.databinding.HistoryBinding
import app.history.HistoryFragment
import app.history2.HistoryTranslatedFragment
import app.ui.history.HistoryClickHandler
import app.ui.history.HistoryPagerAdapter
import app.ui3.BaseActivity
import app.util2.AppUtils
import app.util2.AppUtils.setClickListener
import com.eztg.all.translator.R

/**
 * The history screen: two tabs in a pager, the translated history (page 0) and the favourites
 * (page 1), with clear-all for the history. Leaving goes through the interstitial.
 */
class HistoryActivity : BaseActivity<HistoryBinding>(R.layout.history_activity) {

    /**
     * Kept as a Lazy so that the exact instance placed in the pager can be reached later.
     */
    val translatedFragment = lazy { HistoryTranslatedFragment() }

    val interstitialManager = lazy { InterstitialManager(this, this) }

    // HistoryBinding keeps the names of the binding it extends: closeIcon is ivBack, actionText
    // tvTranslated, subtitleText tvFavorite, titleText tvDeleteAll, onboardingPager vpContent.
    override fun setupViews() {
        binding.onboardingPager.adapter =
            HistoryPagerAdapter(this, listOf(translatedFragment.value, HistoryFragment()))
        binding.closeIcon.setClickListener(HistoryClickHandler(this, HistoryClickHandler.HISTORY_BACK))
        binding.actionText.setClickListener(HistoryClickHandler(this, HistoryClickHandler.TAB0_SHOW_DIRECT))
        binding.subtitleText.setClickListener(HistoryClickHandler(this, HistoryClickHandler.TAB1_SHOW))
        // The clear-all label uses the bare mode 3.
        binding.titleText.setClickListener(HistoryClickHandler(this, 3))
        // The pager opens on page 0, so setup marks the history tab to match.
        selectTab(isHistoryTab = true)
        setupBackCallback()
    }

    /** System back leaves as the back icon does. */
    override fun onBackActionCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The close icon is passed as the view, so system back and a tap on the icon run the
            // same handler with the same view.
            HistoryClickHandler(this@HistoryActivity, HistoryClickHandler.HISTORY_BACK).invoke(binding.closeIcon)
        }
    }

    /** Marks the shown tab; clear-all applies to the history tab only. */
    fun selectTab(isHistoryTab: Boolean) {
        // For the history tab, actionText and leftDivider get layout_primary while subtitleText
        // and rightDivider get layout_text; the favourites tab swaps the two colours.
        val selected = getColor(R.color.layout_primary)
        val plain = getColor(R.color.layout_text)
        binding.actionText.setTextColor(if (isHistoryTab) selected else plain)
        binding.subtitleText.setTextColor(if (isHistoryTab) plain else selected)
        binding.leftDivider.setBackgroundColor(if (isHistoryTab) selected else plain)
        binding.rightDivider.setBackgroundColor(if (isHistoryTab) plain else selected)
        if (isHistoryTab) AppUtils.makeVisible(binding.titleText) else AppUtils.makeGone(binding.titleText)
    }
}
