/*
 * Acts on a recent word for DictionaryAdapter, with type 0 opening it and any other type deleting
 * it. Both branches reach DictionaryNewActivity through the adapter listener's target and return
 * early when no listener is set.
 */
package app.dictionary

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.dictionary.DictionaryNewActivity
import kotlinx.coroutines.launch

class WordActionHandler(private val adapter: DictionaryAdapter, private val type: Int) : (String) -> Unit {

    override fun invoke(word: String) {
        when(type){
            0-> {
                val listener = adapter.listener ?: return
                val activity = listener.target as DictionaryNewActivity
                // In sample mode the word is the placeholder, so a toast is shown instead of
                // opening results. Otherwise a WordSuggestAction of type 1, which opens the
                // results screen without launching a save, is passed to the interstitial's
                // showAdThen.
                if (activity.historyAdapter.sampleMode) {
                    Toast.makeText(activity, activity.getString(R.string.this_is_sample), Toast.LENGTH_SHORT).show()
                } else {
                    activity.interstitialAd.showAdThen(false, WordSuggestAction(activity, word, 1))
                }
            }

            else -> {
                val listener = adapter.listener ?: return
                val activity = listener.target as DictionaryNewActivity
               // suggest is called only after deleteRecentWord returns, because both run in
               // sequence in the same coroutine.
               activity.viewModel.viewModelScope.launch {
                   activity.viewModel.deleteRecentWord(word)
                   activity.suggest()
                }

            }
        }
    }
}
