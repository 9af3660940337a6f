/*
 * Walks the splash interstitial path under Robolectric. A helper is built for a test ad unit and
 * driven by RequestAdCollector in the activity's lifecycle scope, with a SplashState whose
 * callback counts how often the splash moves on. The main looper's clock is advanced 5 s in one
 * step, which must cover loading, the minimum wait and the close. The counter must then be exactly
 * 1.
 */
package interstitial

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
import androidx.lifecycle.lifecycleScope
import ads.interstitial2.SplashState
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import utils.CoroutineDelayUtils
import java.time.Duration

/**
 * The splash asks for its interstitial with its next step: the ad loads, shows once its minimum
 * wait is over, and when it closes the splash goes on (to home) exactly once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashInterstitialTest {

    @Test
    fun splashAdPathEndsWithTheNextStep() {
        // What the app start does from the manifest: start ProcessLifecycleOwner (foreground check).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eztg.all.translator.androidx-startup")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // CoroutineDelayUtils reads a static application context, so it is set before the helper
        // runs.
        CoroutineDelayUtils.appContext = activity.application
        val helper = InterstitialSplashHelper(
            activity, activity, InterstitialAdConfig("ca-app-pub-0000000000000000/0000000002", true),
        )
        var wentHome = 0

        // RequestAdCollector is passed as the coroutine body, so it runs in, and is cancelled
        // with, the activity's lifecycle scope.
        activity.lifecycleScope.launch(block = RequestAdCollector(helper, SplashState { wentHome++ }))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertNotNull(helper.loadedAd)
        assertEquals(1, wentHome)
    }
}
