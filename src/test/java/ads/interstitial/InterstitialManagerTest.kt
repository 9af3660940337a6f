/*
 * Robolectric tests of InterstitialManager's static ad cache driven by the main looper's virtual
 * clock. Each test preloads, advances the looper so the load callback runs, then calls
 * showInterstitial. It then checks how often the next step ran and whether the cached ad was used
 * up.
 */
package ads.interstitial

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
import com.valvivia.translateapp.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A screen's interstitial: the next step runs once the ad closes; a second one inside the
 * minimum gap shows no ad and runs the step at once; a premium user gets no ad at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class InterstitialManagerTest {

    private lateinit var activity: ComponentActivity
    private lateinit var manager: InterstitialManager

    @Before
    fun setUp() {
        // What the app start does from the manifest: start ProcessLifecycleOwner (foreground check).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eztg.all.translator.androidx-startup")
        // The loaded ad, the loading flag and the last show time are static and outlive a test.
        // Each test resets them to no ad, not loading and never shown, so an earlier test's show
        // cannot put this one inside the gap.
        InterstitialManager.loadedAd = null
        InterstitialManager.isLoading = false
        InterstitialManager.lastShownTime = 0L
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        manager = InterstitialManager(activity, activity)
    }

    /**
     * Advances the paused main looper's clock, running the delayed callbacks that fall within the
     * given seconds, such as the load result and the ad closing.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun nextStepRunsAfterTheAdCloses() {
        manager.preloadAd()
        // The load answers on the main looper, so loadedAd is filled only after the looper runs.
        idle(1)
        val ad = InterstitialManager.loadedAd
        assertNotNull(ad)
        var steps = 0

        InterstitialManager.showInterstitial(manager) { steps++ }
        // Nothing has run yet: the step waits for the ad to close.
        assertEquals(0, steps)
        idle(2)

        assertEquals(1, steps)
        // A shown ad is used up, so its loadedInterstitialAd has been cleared.
        assertNull(ad!!.loadedInterstitialAd)
    }

    @Test
    fun secondAdInsideTheGapShowsNothingAndGoesOn() {
        manager.preloadAd()
        idle(1)
        InterstitialManager.showInterstitial(manager) {}
        idle(2)
        manager.preloadAd()
        idle(1)
        val next = InterstitialManager.loadedAd
        // A fresh ad is loaded, so the skip that follows comes from the gap and not from a missing
        // ad.
        assertNotNull(next?.loadedInterstitialAd)
        var steps = 0

        InterstitialManager.showInterstitial(manager) { steps++ }

        // The step already ran inside showInterstitial, with no looper time needed.
        assertEquals(1, steps)
        idle(2)
        // The ad was not shown, so it is still loaded for a later call.
        assertNotNull(next!!.loadedInterstitialAd)
    }

    @Test
    fun premiumUserGetsNoAd() {
        // Premium is stored before the preload, so the preload leaves loadedAd null.
        AppDatabaseHolder.get(activity).setPremium(true)
        manager.preloadAd()
        idle(1)
        assertNull(InterstitialManager.loadedAd)
        var steps = 0

        InterstitialManager.showInterstitial(manager) { steps++ }

        assertEquals(1, steps)
    }
}
