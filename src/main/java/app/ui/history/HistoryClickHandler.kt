/*
 * Runs one history-screen action per click, chosen by the id fixed at construction. The actions
 * are leaving through the interstitial manager, switching the onboarding pager to its first or
 * second page with matching tab state, or clearing translated history. The handler is a
 * one-argument function, so each click site builds its own instance, and the argument must be a
 * View.
 */
package app.ui.history

import android.view.View
import androidx.lifecycle.viewModelScope
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.history.HistoryActivity
import kotlinx.coroutines.launch
import app.databinding.OnboardingBaseBinding
import app.history2.clearHistories

/**
 * Click handler for the history screen; [clickId] selects which action runs.
 */
class HistoryClickHandler(
    private val activity: HistoryActivity,
    private val clickId: Int
) : Function1<Any?, Unit> {

    /**
     * Any id other than these three falls through to the clear-history branch.
     */
    companion object {
        const val HISTORY_BACK = 0
        const val TAB0_SHOW_DIRECT = 1
        const val TAB1_SHOW = 2
    }

    override fun invoke(arg: Any?) {
        // Throws if the argument is null or not a View, before any branch runs.
        val view = arg as View
        when (clickId) {
            HISTORY_BACK -> {
                // Finishing is handed to showAdThen as a callback instead of being called directly
                // here.
                activity.interstitialManager.value.showAdThen(false) { activity.finish() }
            }
            TAB0_SHOW_DIRECT -> {
                App.instance.logEvent("History_Translated_Show2")
                // Tab state and pager page are set together: the history tab pairs with page 0 and
                // the favorites tab with page 1. The binding cast throws unless it is an
                // OnboardingBaseBinding.
                activity.selectTab(isHistoryTab = true)
                (activity.binding as OnboardingBaseBinding).onboardingPager.setCurrentItem(0)
            }
            TAB1_SHOW -> {
                App.instance.logEvent("History_Favorite_Show2")
                activity.selectTab(isHistoryTab = false)
                (activity.binding as OnboardingBaseBinding).onboardingPager.setCurrentItem(1)
            }
            else -> {
                // Clears all translated history entries
                val viewModel = activity.translatedFragment.value.viewModel
                // Launching in that ViewModel's scope ties the clearing to its lifetime, so it is
                // cancelled if the ViewModel is cleared.
                viewModel.viewModelScope.launch { clearHistories(viewModel) }
            }
        }
    }
}
