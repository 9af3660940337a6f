/*
 * Runs the launch screen. It logs the launch, registers a network-change receiver and invokes
 * SplashLambda with index 5. It also stores the hour and minute of the first launch. Leaving the
 * screen goes through navigateNext, which runs on every Observables.liveData emission while this
 * activity observes it. navigateNext picks the next screen from the onboarding flag, the language
 * check and the new-home flag, then finishes the splash with a custom transition.
 */
package com.valvivia.translateapp.ui.splash

import app.ui.ClipboardHelper
import app.ui.Observables
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.core.content.edit
import ads.interstitial.AppDatabaseHolder
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.receiver.NetworkReceiver
import com.valvivia.translateapp.ui.home.HomeActivity
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity
import com.valvivia.translateapp.ui.language.LanguageAppActivity
import app.ui3.BaseActivity
import app.databinding.ActivitySplashBinding
import java.util.Calendar
import network.NetworkUtil
import app.permission.AdLoadTask
import app.splash.SplashLambda

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(
    R.layout.activity_splash
) {

    private var hasLaunched = false
    // The splash ad helpers, made on first use: the interstitial for later screens, the
    // high-floor and normal splash interstitials, and the app-open fallback.
    val networkGate: Lazy<Any> = lazy(SplashLambda(this, 3))
    val languageGate: Lazy<Any> = lazy(SplashLambda(this, 1))
    val firstLaunchGate: Lazy<Any> = lazy(SplashLambda(this, 0))
    val homeRouter: Lazy<Any> = lazy(SplashLambda(this, 2))
    private val adLoadTask = AdLoadTask()
    /**
     * Assigned and registered in initViews. It is lateinit, so reading it before initViews throws.
     */
    lateinit var networkChangeReceiver: NetworkReceiver


    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun navigateNext(activity: SplashActivity) {
            // When onboarding is done the user goes straight to home. Otherwise
            // ClipboardHelper.isLanguageSelected decides between LanguageAppActivity and home.
            if (AppDatabaseHolder.get(App.instance).isOnboardingDone()) {
                // The NetworkUtil flag chooses HomeNewActivity over HomeActivity, the same test
                // used in the branch below.
                if (NetworkUtil.isNewHomeEnabled(App.instance)) {
                    activity.startActivity(Intent(activity, HomeNewActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                } else {
                    activity.startActivity(Intent(activity, HomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                }
            } else {

                if (ClipboardHelper.isLanguageSelected(activity)) {
                    activity.startActivity(Intent(activity, LanguageAppActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                } else {
                    if (NetworkUtil.isNewHomeEnabled(App.instance)) {
                        activity.startActivity(Intent(activity, HomeNewActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        })
                    } else {
                        activity.startActivity(Intent(activity, HomeActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        })
                    }
                }
            }
            // Called after startActivity and finish, where overridePendingTransition applies
            // anim_in and anim_out to this exit.
            activity.finish()
            activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
        }
    }


    override fun initViews() {
        super.initViews()
        App.instance.logEvent("splash_launcher_screen")
        networkChangeReceiver = NetworkReceiver()
        // Register a broadcast receiver to listen for network changes.
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        @Suppress("DEPRECATION")
        registerReceiver(networkChangeReceiver, intentFilter)
        // Every emission navigates. With this activity as owner, LiveData delivers only while it
        // is at least started, and a value already set is delivered as soon as it becomes active.
        Observables.liveData.observe(this) {
            navigateNext(this)
        }
        // Consent first; the ad path that follows leaves the splash screen.
        SplashLambda(this, 5).invoke()


        // A stored 0 counts as unset, so the first launch stores the current hour, for example 14
        // for a launch at 14:37, and later launches keep it. A launch during hour 0 stores 0, so
        // the value is written again on the next launch.
        if (AppDatabaseHolder.get(App.instance)
                .prefs
                .getInt("KEY_TIME_HOUR_SHOW_LOCK_SCREEN", 0)
            == 0
        ) {
            AppDatabaseHolder.get(App.instance)
                .prefs.edit {
                    putInt(
                        "KEY_TIME_HOUR_SHOW_LOCK_SCREEN",
                        Calendar.getInstance().let { c ->
                            Pair(
                                c.get(Calendar.HOUR_OF_DAY),
                                c.get(Calendar.MINUTE)
                            )
                        }.first
                    )
                }
        }

        // The minute follows the same rule, so the launch at 14:37 stores 37, and a launch at
        // minute 0 leaves it unset. The two keys are checked separately, so the hour and the
        // minute can come from different launches.
        if (AppDatabaseHolder.get(App.instance)
                .prefs
                .getInt("KEY_TIME_MINUTE_SHOW_LOCK_SCREEN", 0)
            == 0
        ) {
            AppDatabaseHolder.get(App.instance)
                .prefs.edit {
                    putInt(
                        "KEY_TIME_MINUTE_SHOW_LOCK_SCREEN",
                        Calendar.getInstance().let { c ->
                            Pair(
                                c.get(Calendar.HOUR_OF_DAY),
                                c.get(Calendar.MINUTE)
                            )
                        }.second
                    )
                }
        }


    }

}
