/*
 * Routes each home-screen click by the integer action fixed at construction. Most branches pass a
 * HomeActionFunction to the activity's adManager.showAdThen. That function carries its own code,
 * which need not match the listener's action: action 1 passes 3 and action 5 passes 1. Actions 2
 * and 4 first log an event and check a maintenance flag from the AppDatabaseHolder config, showing
 * a toast instead when the flag is set. Action 7, and any value outside 0 to 7, open an activity
 * directly with a transition animation.
 */
package app.home

import android.content.Intent
import android.view.View
import android.widget.Toast
import ads.interstitial.AppDatabaseHolder
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.home.HomeActivity
import com.valvivia.translateapp.ui.iap.IapActivity
import com.valvivia.translateapp.ui.setting.SettingActivity
import permissions.CameraPermissionChecker
import app.permission.CameraPermissionDialog

/**
 * Any action outside 0 to 7 falls to the else branch and opens IapActivity.
 */
class HomeClickListener(val activity: HomeActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.adManager.showAdThen(false, HomeActionFunction(activity, 0))
            1 -> activity.adManager.showAdThen(false, HomeActionFunction(activity, 3))
            2 -> {
                App.instance.logEvent("Home_FileTranslator_Click")
                // The config is fetched on each click, so the flag is checked at tap time rather
                // than when the listener was built.
                if (AppDatabaseHolder.getInstance(App.instance).getConfig().isEnableMaintenanceFileTranslator) {
                    Toast.makeText(activity, activity.getString(R.string.feature_maintenance), Toast.LENGTH_SHORT).show()
                } else {
                    activity.adManager.showAdThen(false, HomeActionFunction(activity, 2))
                }
            }
            3 -> activity.adManager.showAdThen(false, HomeActionFunction(activity, 4))
            4 -> {
                App.instance.logEvent("Home_LanguageLens_Click")
                if (AppDatabaseHolder.getInstance(App.instance).getConfig().isEnableMaintenanceLanguageLens) {
                    Toast.makeText(activity, activity.getString(R.string.feature_maintenance), Toast.LENGTH_SHORT).show()
                } else {
                    // Only with the permission already held does the lens path go through
                    // showAdThen, passing code 6.
                    if (CameraPermissionChecker.hasCameraPermission(activity)) {
                        activity.adManager.showAdThen(false, HomeActionFunction(activity, 6))
                    } else {
                        // Ask for the camera permission before opening the lens
                        App.instance.logEvent("LanguageLens_PermCamera_Show")
                        val dialog = CameraPermissionDialog().apply {
                            // The qualified this is needed because inside apply a bare this is the
                            // dialog. The dismissal handler gets code 7 and is not wrapped in
                            // showAdThen here.
                            onDismissed = HomeActionFunction(this@HomeClickListener.activity, 7)
                        }
                        dialog.showDialog(activity.supportFragmentManager, CameraPermissionDialog::class.java.simpleName)
                    }
                }
            }
            5 -> activity.adManager.showAdThen(false, HomeActionFunction(activity, 1))
            6 -> activity.adManager.showAdThen(false, HomeActionFunction(activity, 5))
            7 -> {
                App.instance.logEvent("Home_Setting_Click")
                activity.startActivity(Intent(activity, SettingActivity::class.java))
                // overridePendingTransition follows startActivity so the animations apply to that
                // launch.
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
            }
            else -> {
                App.instance.logEvent("Home_RemoveAds_Click")
                val intent = Intent(activity, IapActivity::class.java)
                // The extra carries the literal "HomeActivity" under KEY_SCREEN_NAME.
                intent.putExtra("KEY_SCREEN_NAME", "HomeActivity")
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
            }
        }
    }
}
