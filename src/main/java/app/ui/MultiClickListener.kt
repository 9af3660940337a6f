/*
 * Handles clicks for several unrelated screens through one listener class. The action picks a
 * branch, and that branch casts target and payload to the types it needs. The branches serve a
 * rating dialog, phrase lists, favorite toggles on two result screens and clearing a speech list.
 * The two favorite branches share FavoriteStore, keyed by source text, result text and both
 * languages. The rating branch reads the static RateDialog.selectedRating at click time.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.ui.actions.TranslatorAction
import ads.interstitial.InterstitialManager
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.Phrases
import com.valvivia.translateapp.ui.phrase.detail.PhraseDetailActivity
import com.valvivia.translateapp.ui.result_history.ResultViewActivity
import com.valvivia.translateapp.ui.result_translate.ResultActivity
import com.valvivia.translateapp.ui.tts.TapToSpeakActivity
import app.support.FavoriteStore
import languagepicker.LanguageSelectDialog
import network.NetworkUtil
import phrase.ClickActionHandler
import phrase.PhraseAdapter as PhraseDetailAdapter
import phrase.PhraseViewHolder as PhraseDetailViewHolder
import app.phrases.PhraseAdapter
import app.util2.AppUtils

/**
 * What target and payload hold depends on action; each branch casts them, so a null or wrongly
 * typed value throws at the cast. Action 1 was IronSource's own listener merged in by the
 * optimiser; it waits, left out, in MultiClickListenerLibraryCases.kt.
 */
class MultiClickListener(val action: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The rating is read when the click happens, so it is whatever RateDialog last
                // held. For example, 5 opens the store and 4 opens the feedback form.
                val rating = RateDialog.selectedRating
                val context = target as Context
                val dialog = payload as Dialog

                // High ratings go to the store, lower ones to the feedback form
                if (rating >= 5) {
                    AppUtils.openPlayStore(context)
                    dialog.dismiss()
                } else {
                    AppUtils.openUrl(context, "https://forms.example/feedback")
                    dialog.dismiss()
                }

                // The click_rate flag is written after either path, so it records the click
                // whatever the rating was.
                context.getSharedPreferences("rate_utils_new", Context.MODE_PRIVATE).edit()
                    .putBoolean("click_rate", true).apply()
            }
            // Forwards the clicked Phrases object to the adapter's clickAction lambda.
            2 -> (target as PhraseAdapter).clickAction.invoke(payload as Phrases)
            3 -> {
                // Connectivity decides the path. Online shows a target-language picker without the
                // auto option, and ClickActionHandler code 0 handles the chosen language with the
                // text. Offline shows an interstitial, then TranslatorAction code 2.
                val connected = NetworkUtil.isConnected(App.instance)
                val activity = target as PhraseDetailActivity
                val text = payload as String
                if (connected) {
                    val dialog = LanguageSelectDialog()
                    dialog.setLanguageType(LANGUAGE_TYPE.TO_TYPE)
                    dialog.showAutoLanguage = false
                    dialog.onLanguageSelected = ClickActionHandler(0, activity, text)
                    val fragmentManager = activity.supportFragmentManager
                    dialog.show(fragmentManager, LanguageSelectDialog::class.simpleName)
                } else {
                    InterstitialManager.showInterstitial(activity.interstitialManager.value, TranslatorAction(
                        2,
                        activity,
                        text
                    ))
                }
            }
            // Copies the holder's tvResult text as it reads at click time.
            4 -> ClipboardHelper.copyText((target as PhraseDetailAdapter).activity, (payload as PhraseDetailViewHolder).binding.tvResult.text.toString())
            5 -> {
                // Toggles the favorite. The target is cast once, and smart cast lets the later
                // uses treat it as ResultViewActivity. The icon re-queries the store after the
                // change, so a missing entry gets added, contains then returns true and the icon
                // shows ic_star_enable.
                if (FavoriteStore.contains((target as ResultViewActivity).sourceText, target.resultText, target.sourceLang, target.targetLang)) {
                    FavoriteStore.remove(target.sourceText, target.resultText, target.sourceLang, target.targetLang)
                } else { FavoriteStore.add(target.sourceText, target.resultText, target.sourceLang, target.targetLang) }
                (payload as ImageView).setImageResource(if (FavoriteStore.contains(target.sourceText, target.resultText, target.sourceLang, target.targetLang)) R.drawable.ic_star_enable else R.drawable.ic_star)
            }
            6 -> {
                // Uses the same toggle-then-requery pattern as branch 5, but with ResultActivity's
                // translatedText and language fields, and it logs an event first.
                val activity = target as ResultActivity
                App.instance.logEvent("AT_Result_Favorite_Click")
                if (FavoriteStore.contains(activity.sourceText, activity.translatedText, activity.sourceLanguage, activity.targetLanguage)) {
                    FavoriteStore.remove(activity.sourceText, activity.translatedText, activity.sourceLanguage, activity.targetLanguage)
                } else { FavoriteStore.add(activity.sourceText, activity.translatedText, activity.sourceLanguage, activity.targetLanguage) }
                (payload as ImageView).setImageResource(if (FavoriteStore.contains(activity.sourceText, activity.translatedText, activity.sourceLanguage, activity.targetLanguage)) R.drawable.ic_star_enable else R.drawable.ic_star)
            }
            else -> {
                (target as TapToSpeakActivity).adapter.items.clear()
                // Action 1 and any other unmatched value land in this branch. After the items list
                // is cleared, notifyDataSetChanged tells the adapter to redraw so no stale rows
                // stay visible.
                target.adapter.notifyDataSetChanged()
                (payload as Dialog).dismiss()
            }
        }
    }
}
