/*
 * Routes clicks on settings screen rows to an action picked by an integer code fixed at
 * construction, with one listener per row, all sharing the hosting SettingActivity. Codes 0, 2, 3
 * and 4 log an analytics event through App.instance and then open the purchase screen, the app
 * language screen, feedback, or the rating dialog. Code 1 goes back, and any code outside 0 to 4
 * shares a store link.
 */
package ui.setting.click

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ads.resume.ResumeAdHelper
import app.ui.RateDialog
import app.util2.AppUtils
import ads.interstitial.AppDatabaseHolder
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.iap.IapActivity
import com.valvivia.translateapp.ui.language.LanguageAppActivity
import com.valvivia.translateapp.ui.setting.SettingActivity

/**
 * The action code alone decides the branch, so the same listener class serves every row as long as
 * each row gets its own code.
 */
class SettingClickListener : View.OnClickListener {
    val action: Int
    val settingActivity: SettingActivity

    constructor(
        settingActivity: SettingActivity,
        action: Int
    ) {
        this.settingActivity = settingActivity
        this.action = action
    }

    /**
     * The clicked view is never read; only the action field picks the branch.
     */
    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                // Code 1 is the only branch that logs no event.
                settingActivity.onBackPressed()
            }
            0 -> {
                App.instance.logEvent("Setting_RemoveAds_Click")
                val iapIntent = Intent(settingActivity, IapActivity::class.java)
                // This extra tells IapActivity which screen opened it.
                iapIntent.putExtra("KEY_SCREEN_NAME", "SettingActivity")
                settingActivity.startActivity(iapIntent)

                // Called after startActivity so the custom animations apply to that transition.
                settingActivity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
            }
            2 -> {
                App.instance.logEvent("Setting_Language_Click")
                val intent = Intent(settingActivity, LanguageAppActivity::class.java)
                // This flag marks LanguageAppActivity as opened from settings rather than from
                // another entry point.
                intent.putExtra("IS_SETTING_KEY", true)
                settingActivity.startActivity(intent)
                settingActivity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
            }
            3 -> {
                App.instance.logEvent("Setting_Feedback_Click")
                val db = AppDatabaseHolder.getDatabase(App.instance)
                // Users for whom hasPurchased returns true get an email draft, and everyone else
                // is sent to a web form through AppUtils.openUrl.
                if (db.hasPurchased()) {
                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        // A mailto: URI with ACTION_SENDTO limits the chooser to email apps, while
                        // the recipient comes from EXTRA_EMAIL.
                        data = Uri.parse("mailto:")
                        putExtra(
                            Intent.EXTRA_EMAIL, arrayOf(
                                settingActivity.getString(
                                    R.string.contact_email
                                )
                            )
                        )
                        putExtra(
                            Intent.EXTRA_SUBJECT,
                            settingActivity.getString(
                                R.string.email_feedback_title,
                                "1.5.2"
                            )
                        )
                    }
                    try {
                        // The catch keeps the click from crashing when no app can handle the
                        // chooser.
                        settingActivity.startActivity(Intent.createChooser(emailIntent, "Send Email"))
                    } catch (_: ActivityNotFoundException) {
                        // No app available to send the e-mail; ignore.
                    }
                } else {
                    AppUtils.openUrl(
                        settingActivity,
                        "https://docs.google.com/forms/d/e/1FAIpQLSclcmRZUpp7aN6Hr3OvyS28GLqrIzGXrLztDHvrZH5R8NXYYA/viewform"
                    )
                }
            }
            4 -> {
                App.instance.logEvent("Setting_RateUs_Click")
                RateDialog.showRateDialog(settingActivity)
            }
            else -> {
                App.instance.logEvent("Setting_Share_Click")
                // Sets the disabled flag on the shared ResumeAdHelper before handing off to
                // another app, and nothing in this listener resets it.
                ResumeAdHelper.getInstance().disabled = true
                val share = Intent()
                share.action = Intent.ACTION_SEND
                // The shared text is the store page address built from the running app's package
                // name.
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + App.instance.packageName)
                        .toString()
                )
                share.type = "text/plain"
                settingActivity.startActivity(share)
            }
        }
    }
}
