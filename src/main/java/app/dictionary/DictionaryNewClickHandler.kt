/*
 * Click listener for the dictionary search screen that picks its action by type: 0 passes a
 * HomeNavigationAction to the interstitial's showAdThen, 1 calls performScreenAction, 2 launches
 * suggest in the view model's scope, and any other type clears the search input.
 */
package app.dictionary

import android.view.View
import androidx.lifecycle.viewModelScope
import com.valvivia.translateapp.ui.dictionary.DictionaryNewActivity
import kotlinx.coroutines.launch

class DictionaryNewClickHandler(private val activity: DictionaryNewActivity, private val type: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                activity.interstitialAd.showAdThen(false, HomeNavigationAction(activity, 0))
            }

            1 -> {
                activity.performScreenAction()
            }

            2 -> {
                activity.viewModel.viewModelScope.launch {
                    activity.suggest()
                }
            }

            else -> {
                activity.binding.searchInput.setText("")
            }
        }
    }

}
