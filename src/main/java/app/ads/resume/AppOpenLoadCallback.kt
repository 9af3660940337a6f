package app.ads.resume

import android.util.Log

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

internal class AppOpenLoadCallback(
    private val helper: ResumeAdState,
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        Log.d(helper.tag, "onAdLoaded: ")
        // Called when an app open ad has loaded.
        helper.appOpenAd = ad
        helper.loading = false
        helper.loadTime = System.currentTimeMillis()

        // The paid listener is attached to this specific ad instance, so each newly loaded ad
        // needs its own.
        ad.setOnPaidEventListener(
            AppOpenPaidEventListener(ad, 0),
        )
    }

    /**
     * Only loading is reset; any previously stored appOpenAd stays as it was.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e(helper.tag, "onAdFailedToLoad: ${loadAdError.message}")
        // Called when an app open ad has failed to load.
        helper.loading = false
    }
}
