package app.ads.resume

import ads.callbacks.AppResumeAd
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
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

    class ExcludedActivity : ComponentActivity()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun resumeAdShowsOnReturnButNotOverAnExcludedScreen() {
        // What the app start does from the manifest: start ProcessLifecycleOwner (foreground check).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eztg.all.translator.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        CoroutineDelayUtils.appContext = app
        val helper = ResumeAdHelper.getInstance()
        helper.init(app, ResumeAdConfig("ca-app-pub-0000000000000000/0000000003", true, false, listOf(ExcludedActivity::class.java)))
        var shown = 0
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

        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        idle()
        screen.pause().stop()
        idle()
        screen.start().resume()
        idle()
        assertEquals(1, shown)

        screen.pause().stop()
        val excluded = Robolectric.buildActivity(ExcludedActivity::class.java).setup()
        idle()
        excluded.pause().stop()
        idle()
        excluded.start().resume()
        idle()
        assertEquals(1, shown)
    }
}
