/*
 * Checks the process-wide ResumeAdHelper with a config that excludes one activity class. A
 * registered listener counts onAdShowed, and onStart is called by hand to play the app coming back
 * to the foreground. The return happens first over an ordinary screen, then with the excluded
 * screen opened on top.
 */
package app.ads.resume

import ads.callbacks.AppResumeAd
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import utils.CoroutineDelayUtils
import java.time.Duration

/** Coming back to the app shows the resume ad, except over a screen the config leaves out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeAdTest {

    /**
     * Declared only so its class can appear in the config's exclusion list; it behaves as a plain
     * ComponentActivity.
     */
    class ExcludedActivity : ComponentActivity()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun resumeAdShowsOnReturnButNotOverAnExcludedScreen() {
        val app = RuntimeEnvironment.getApplication()
        /**
         * Set before init, so code that reads the shared context finds the test application.
         */
        CoroutineDelayUtils.appContext = app
        val helper = ResumeAdHelper.getInstance()
        // The helper is one per process; screens opened by earlier tests may have left it disabled.
        helper.disabled = false
        /**
         * The last config argument lists the excluded activity classes, here just
         * ExcludedActivity.
         */
        helper.init(app, ResumeAdConfig("ca-app-pub-0000000000000000/0000000003", true, false, listOf(ExcludedActivity::class.java)))
        var shown = 0
        /**
         * Only onAdShowed is counted; the other callbacks do nothing.
         */
        helper.callbacks.add(object : FullScreenAdListener {
            override fun onAdShowed() { shown++ }
            override fun onNextAction() {}
            override fun onAdClose() {}
            override fun onAdRequested() {}
            override fun onAdClicked() {}
            override fun onAdLoaded(ad: AppResumeAd) {}
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {}
            override fun onAdFailedToShow(adError: AdError) {}
            override fun onAdImpression() {}
        })

        // The app coming to the foreground is ProcessLifecycleOwner's ON_START, which calls onStart.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        /**
         * Idles first, so whatever the new screen posted has run before the foreground event.
         */
        idle()
        helper.onStart()
        idle()
        assertEquals(1, shown)

        /**
         * Pauses and resumes the ordinary screen, then opens the excluded screen, so the excluded
         * screen is the latest one when onStart comes again.
         */
        screen.pause().resume()
        idle()
        Robolectric.buildActivity(ExcludedActivity::class.java).setup()
        helper.onStart()
        idle()
        /**
         * The count is unchanged, so the second return showed nothing over the excluded screen.
         */
        assertEquals(1, shown)
    }
}
