/*
 * Packs several SelectFileActivity callbacks into one function object picked by an integer code,
 * so dialogs and ads can take a callback without separate classes. Some codes act on the activity
 * and return Unit, while others build and return an object (a dialog, a native ad or an
 * interstitial manager) for the caller.
 */
package filepicker

import ads.interstitial.AppDatabaseHolder
import ads.interstitial.InterstitialManager
import howto.HowtoDialog
import app.adimage.AppUtils.createDefaultNativeAd
import app.support.LanguagePrefs
import androidx.lifecycle.lifecycleScope
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.select_file.SelectFileActivity
import kotlinx.coroutines.launch

class SelectFileDialogAction(private val activity: SelectFileActivity, private val actionType: Int) : () -> Any? {
  override fun invoke(): Any? {
        val activity = activity
        // Codes 1 and 2 both just close the activity, and any code outside 0 to 6, such as 7,
        // schedules the delayed error.
        when (actionType) {
            0 -> {
                activity.viewModel.resetState()
                return Unit
            }
            1 -> {
                activity.finish()
                return Unit
            }
            2 -> {
                activity.finish()
                return Unit
            }
            3 -> {
                App.instance.logEvent("FL_Dialog_Minute_Continue_Click")
                val path = activity.selectedPath
                // Nothing starts when no file has been picked yet.
                if (path != null) {
                    activity.viewModel.startTranslation(path, LanguagePrefs.getToCode(), null)
                }
                return Unit
            }
            4 -> {
                val howtoDialog1 = HowtoDialog().apply {
                    // Code 7 falls to the else branch, so an error from this dialog resets state,
                    // briefly shows the dialog, then shows an error toast.
                    onError = SelectFileDialogAction(activity, actionType = 7)
                    onCancel = SelectFileDialogAction(activity, actionType = 0)
                }
                return howtoDialog1
            }
            5 -> {
                return createDefaultNativeAd(activity, AppDatabaseHolder.getInstance(App.instance).adConfig(), activity)
            }
            6 -> {
                return InterstitialManager(activity, activity)
            }
            else -> {
                // Coroutine được launch, và gọi hàm suspend showErrorAfterDelay từ đó
                activity.lifecycleScope.launch {
                    showErrorAfterDelay(activity)
                }
                return Unit
            }
        }
    }
}
