/*
 * Two tests of BannerAdHelper. The first binds a FrameLayout slot, requests a load, and expects
 * LoadedState with an AdView among the slot's children. The second marks FirebaseTracker as
 * started with a StateListener, then reads ShadowLog for an ad_impression entry whose format is
 * BANNER.
 */
package banner

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLog
import state.StateListener
import tracking.FirebaseTracker
import utils.CoroutineDelayUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A screen's banner slot, asked to load, holds the loaded banner; its revenue reaches the trackers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerAdTest {

    @Test
    fun bannerSlotHoldsTheLoadedBanner() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val helper = BannerAdHelper(activity, activity, AdConfig("ca-app-pub-0000000000000000/0000000004", true, true))
        val slot = FrameLayout(activity)
        helper.bindBanner(slot)

        helper.requestAd(LoadState)
        // The load result is delivered on the main looper, so the state changes only after one
        // second of idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(helper.stateFlow.value is LoadedState)
        // Any child, not only the first, may be the AdView.
        assertTrue((0 until slot.childCount).any { slot.getChildAt(it) is AdView })
    }

    @Test
    fun paidEventReachesTheTrackers() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        CoroutineDelayUtils.appContext = activity.application
        // The tracker is one per process and drops paid events until initialized is true and a
        // listener is set.
        FirebaseTracker.get().initialized = true
        // The assertion below expects this listener's event under the FirebaseAnalytics log tag.
        FirebaseTracker.get().listener = StateListener()
        // No slot is bound here; only the revenue path is checked, not the view.
        val helper = BannerAdHelper(activity, activity, AdConfig("ca-app-pub-0000000000000000/0000000004", true, true))

        helper.requestAd(LoadState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any {
            it.msg.startsWith("ad_impression") && it.msg.contains("ad_format=BANNER")
        })
    }
}
