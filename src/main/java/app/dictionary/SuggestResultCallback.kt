/*
 * Applies a finished Result to DictionaryNewActivity's views, with type 0 handling the
 * recent-words history and any other type handling the suggestion list. Both branches read
 * result.value as a list. A failure changes the screen only for suggestions, where the list is
 * hidden.
 */
package app.dictionary

import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.dictionary.DictionaryNewActivity
import result.Callback
import result.Result
import app.util2.AppUtils.makeGone
import app.util2.AppUtils.makeInvisible
import app.util2.AppUtils.makeVisible

class SuggestResultCallback(private val activity: DictionaryNewActivity, private val result: Result, private val type: Int) : Callback {
    override fun onComplete() {

        when (type) {
        }
    }

    override fun onSuccess() {
        when (type) {
            0-> {
                // A null or empty history puts the adapter into sample mode, so the placeholder
                // row shows no delete icon and tapping it only shows a toast.
                activity.historyAdapter.sampleMode = (result.value as Collection<*>?).isNullOrEmpty()

                if ((result.value as Collection<*>?).isNullOrEmpty()) {
                    activity.binding.tvDeleteAll.makeInvisible()
                } else {
                    activity.binding.tvDeleteAll.makeVisible()
                }

                // An empty list is replaced by the single sample string. A null value does not
                // match this test, so null itself is passed to submitItems.
                if ((result.value as List<String>?)?.isEmpty() == true) {
                    val array = listOf(activity.getString(R.string.sample))
                    activity.binding.recentWordsView.submitItems(array)

                } else {
                    activity.binding.recentWordsView.submitItems(result.value as List<String>?)
                }
            }

            else -> {
                // Items are submitted before the visibility check. The suggestion view is made
                // gone for an empty list but made visible for a null value, because
                // null?.isEmpty() == true is false.
                activity.binding.cvSuggest.submitItems(result.value as List<Any>?)
                if ((result.value as List<Any>?)?.isEmpty() == true) {

                    activity.binding.cvSuggest.makeGone()
                } else {
                    activity.binding.cvSuggest.makeVisible()
                }

            }
        }
    }
    override fun onFailure() {
        when (type) {
            0 -> {

            }

         else -> {
             // A failed suggestion request hides the suggestion list, while a failed history load
             // leaves the views unchanged.
             activity.binding.cvSuggest.makeGone()
         }
        }
    }
}
