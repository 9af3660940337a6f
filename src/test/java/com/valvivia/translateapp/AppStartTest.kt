/*
 * Walks the first-run path through real activities. Each screen is built, the main looper is
 * advanced six virtual seconds so its timers and ad loads finish, its window is drawn to a PNG,
 * and the intent it started is handed to the next screen. Native ads are checked by identity: the
 * splash caches them in AdManager under unit and layout, and the language and onboarding screens
 * must show those very instances. Two more tests cover the splash after onboarding is done and a
 * premium purchase that keeps the resume ad from starting.
 */
package com.valvivia.translateapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import ads.events.EzAdManager
import ads.interstitial.AppDatabaseHolder
import android.widget.FrameLayout
import app.ads.resume.ResumeAdHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.eztg.all.translator.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import coroutines.AdKey
import coroutines.AdManager
import java.util.concurrent.atomic.AtomicBoolean
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity
import com.valvivia.translateapp.ui.language.LanguageAppActivity
import com.valvivia.translateapp.ui.onboarding.OnBoardingActivity
import com.valvivia.translateapp.ui.splash.SplashActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start as a user sees it, run in Robolectric: the Application, then the splash and each
 * screen it leads to. Each screen is saved as a PNG under target/screens/. The README's start
 * command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Before
    fun startProcessLifecycle() {
        // What the manifest's startup provider does on a device: start ProcessLifecycleOwner,
        // which the ad layer reads to know the app is in the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eztg.all.translator.androidx-startup")
    }

    /**
     * With no intent given, the screen starts from an explicit intent built on App.instance. Six
     * virtual seconds let delayed work posted during setup run before the screen is returned.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent ?: Intent(App.instance, cls)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        return controller.get()
    }

    /**
     * Measures and lays out the decor view at exactly 1080 by 1920 before drawing, so every saved
     * screen has the same size.
     */
    private fun snapshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        root.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path, so the images land under the working directory of the test run.
        val dir = File("target/screens").apply { mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Removes and returns the intent the activity started, or null if it started none.
     */
    private fun next(from: Activity): Intent = shadowOf(from).nextStartedActivity

    /** The ad the splash preloaded under [id] for the medium layout, next in its cache. */
    private fun preloaded(id: String): NativeAd =
        AdManager.instance().adEntries[AdKey("ca-app-pub-0000000000000000/$id", R.layout.native_ads_medium_cta_bottom)]!!.ads.first().nativeAd

    /** The ad in the screen's native frame, once it shows (onboarding asks from a thread). */
    private fun shownAd(activity: Activity): NativeAd? {
        // Up to 50 rounds of 100 ms looper time and 20 ms real sleep, about five virtual seconds.
        // The ad may be asked for from another thread and reach the frame later.
        repeat(50) {
            (activity.findViewById<FrameLayout>(R.id.frAds).getChildAt(0) as NativeAdView?)?.let { return it.nativeAd }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun firstRunGoesFromSplashThroughLanguageAndOnboardingToHome() {
        val splash = open(SplashActivity::class.java)
        snapshot(splash, "1-splash")
        val toLanguage = next(splash)
        assertEquals(LanguageAppActivity::class.java.name, toLanguage.component!!.className)

        // Both ads are read from the cache before the screens open, so they can be compared by
        // identity afterwards.
        val languageAd = preloaded("0000000001")
        val onboardingAd = preloaded("0000000002")
        val language = open(LanguageAppActivity::class.java, toLanguage)
        // assertSame requires the very instance the splash preloaded, not an ad loaded again.
        assertSame(languageAd, shownAd(language))
        // Français: the screens after it carry the fr locale.
        language.languageAdapter.let { language.onItemSelected(2, LanguageAppActivity.appLanguages[2]) }
        snapshot(language, "2-language")
        // The tick confirms the chosen language and starts onboarding.
        language.findViewById<android.view.View>(com.eztg.all.translator.R.id.ivTick).performClick()
        val toOnboarding = next(language)
        assertEquals(OnBoardingActivity::class.java.name, toOnboarding.component!!.className)

        val onboarding = open(OnBoardingActivity::class.java, toOnboarding)
        assertSame(onboardingAd, shownAd(onboarding))
        assertEquals("fr", onboarding.resources.configuration.locales[0].language)
        snapshot(onboarding, "3-onboarding")
        // Four clicks on the onboarding text page through it, and the last one starts home.
        repeat(4) { onboarding.binding.textView.performClick() }
        val toHome = next(onboarding)
        assertEquals(HomeNewActivity::class.java.name, toHome.component!!.className)
        // Onboarding completion is stored in AppDatabaseHolder, the same store the next test sets
        // directly.
        assertTrue(AppDatabaseHolder.get(App.instance).isOnboardingDone())

        val home = open(HomeNewActivity::class.java, toHome)
        snapshot(home, "4-home")
        assertEquals("fr", home.resources.configuration.locales[0].language)
    }

    @Test
    fun afterOnboardingSplashGoesStraightHome() {
        // Set before the splash opens, so it skips the language and onboarding screens.
        AppDatabaseHolder.get(App.instance).setOnboardingDone(true)
        val splash = open(SplashActivity::class.java)
        assertEquals(HomeNewActivity::class.java.name, next(splash).component!!.className)
    }

    @Test
    fun aPremiumUserGetsNoResumeAd() {
        // As in a new process: the ad network's and the resume ad's start not yet run.
        (EzAdManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.get(EzAdManager.get()) as AtomicBoolean).set(false)
        ResumeAdHelper.getInstance().initialized = false
        // Adds a purchased remove_ads_monthly subscription for the billing check to find.
        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, "remove_ads_monthly", Purchase.PurchaseState.PURCHASED)
        try {
            // The app's billing check at launch finds the purchase.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(AppDatabaseHolder.get(App.instance).isPremium())
            open(SplashActivity::class.java)
            // The resume ad's start stayed skipped for the premium user.
            assertFalse(ResumeAdHelper.getInstance().initialized)
        } finally {
            // Clears the purchase even when an assertion fails, so later tests do not run as
            // premium.
            BillingClient.clearTestPurchases()
        }
    }
}
