/*
 * Opens the new home screen and waits for an ad_impression event logged under the
 * FirebaseAnalytics tag with the NATIVE format, which the paid-event listener writes once the
 * native ad is shown.
 */
package com.valvivia.translateapp.ui.home.ui_new

import coroutines.AdManager
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import support.waitFor

/** Home's native ad, once shown in its slot, logs its revenue through the app's paid-event listener. */
@RunWith(RobolectricTestRunner::class)
class HomeNativeAdTest {

    @Test
    fun shownNativeAdLogsItsRevenue() {
        // The native-ad cache outlives a test: an earlier screen's refill may still count as loading.
        AdManager.instance().adEntries.clear()
        Robolectric.buildActivity(HomeNewActivity::class.java).setup()

        // waitFor keeps re-running the block until it yields a log entry or the limit of 10 runs
        // out; assertNotNull fails on the latter.
        assertNotNull(waitFor(10) {
            ShadowLog.getLogsForTag("FirebaseAnalytics").firstOrNull {
                it.msg.startsWith("ad_impression") && it.msg.contains("ad_format=NATIVE")
            }
        })
    }
}
