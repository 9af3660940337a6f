/*
 * Wraps an AppOpenAd; loadedAppOpenAd starts as the same ad and can be reassigned.
 */
package ads.callbacks

import com.google.android.gms.ads.appopen.AppOpenAd

data class AppResumeAd(val appOpenAd: AppOpenAd) : AppAd() {

    var loadedAppOpenAd: AppOpenAd? = appOpenAd
}
