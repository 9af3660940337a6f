/*
 * Opens DictionaryNewResultActivity for a word, passing it under KEY_CONTENT and applying the
 * anim_in and anim_out transition. Type 1 only opens the screen, while type 0 and any other type
 * first launch saveWordAndLoad in the view model's scope.
 */
package app.dictionary

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.dictionary.DictionaryNewActivity
import com.valvivia.translateapp.ui.dictionary.DictionaryNewResultActivity
import kotlinx.coroutines.launch

class WordSuggestAction(private val activity: DictionaryNewActivity, private val word: String, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // The save is launched and not awaited, so the result screen starts while saving
                // may still be running.
                activity.viewModel.viewModelScope.launch { activity.saveWordAndLoad(word) }
                val intent = Intent(activity, DictionaryNewResultActivity::class.java)
                intent.putExtra("KEY_CONTENT", word)
                activity.startActivity(intent)
                // overridePendingTransition is called right after startActivity so that the custom
                // animations apply to this transition.
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
            }


            // WordActionHandler uses this type when a history word is tapped, and no save is
            // launched here.
            1 -> {
                val intent = Intent(activity, DictionaryNewResultActivity::class.java)
                intent.putExtra("KEY_CONTENT", word)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
            }

            else -> {
                activity.viewModel.viewModelScope.launch { activity.saveWordAndLoad(word) }
                val intent = Intent(activity, DictionaryNewResultActivity::class.java)
                intent.putExtra("KEY_CONTENT", word)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
            }


        }
    }
}
