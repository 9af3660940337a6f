/*
 * Opens the text result, phrase and dictionary result screens and checks each one's ad frame. A
 * free user must get a loaded native ad view in place of the placeholder, and a premium user must
 * get the frame hidden. Before each test the ad cache is emptied and a local dictionary server is
 * started. The result screen gets its text through intent extras. Premium comes from a test
 * purchase, which the app's launch-time billing check picks up once the main looper idles.
 */
package com.valvivia.translateapp.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import ads.interstitial.AppDatabaseHolder
import app.support.DictionaryService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.nativead.NativeAdView
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.dictionary.DictionaryNewResultActivity
import com.valvivia.translateapp.ui.phrase.PhraseDialogueActivity
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity
import coroutines.AdManager
import dictserver.DictionaryServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.waitFor
import java.time.Duration

/** The text result, phrase and dictionary result screens show their native ad to a free user and none to a premium one. */
@RunWith(RobolectricTestRunner::class)
class ScreenNativeAdTest {
    /**
     * These are the extras the result screen reads: the input, its translation and the en→fr
     * language pair.
     */
    private val result = Intent().putExtra("textInput", "good morning").putExtra("result", "[fr] good morning")
        .putExtra("lgIn", "en").putExtra("lgOut", "fr")

    /**
     * Answers the dictionary result screen's lookup for "orchard"; a new server is started for
     * every test.
     */
    private lateinit var dictionary: DictionaryServer

    @Before
    fun emptyAdCache() {
        // As in a new process: an earlier test's cache refill for the same unit, left loading
        // when its looper was reset, would be waited for.
        AdManager.instance().adEntries.clear()
    }

    @Before
    fun startDictionary() {
        dictionary = DictionaryServer.start()
        // The cached dictionary client is dropped after the server is up, so no client from an
        // earlier test carries over.
        DictionaryService.dictionaryClient = null
    }

    @After
    fun stop() = dictionary.stop()

    /** The native frames of the result, phrase and dictionary result ("orchard") screens, each opened. */
    private fun frames(): List<FrameLayout> = listOf(
        Robolectric.buildActivity(ResultNewActivity::class.java, result).setup().get().binding.contentFrame,
        Robolectric.buildActivity(PhraseDialogueActivity::class.java).setup().get().binding.ads,
        Robolectric.buildActivity(DictionaryNewResultActivity::class.java, Intent().putExtra("KEY_CONTENT", "orchard"))
            .setup().get().binding.container,
    )

    @Test
    fun aFreeUserSeesTheAdInEachFrame() {
        // waitFor keeps polling until the frame's first child is a NativeAdView holding an ad. It
        // gives null if that never happens, which assertNotNull then fails.
        frames().forEach { frame ->
            assertNotNull(waitFor(10) { (frame.getChildAt(0) as? NativeAdView)?.nativeAd })
            assertEquals(View.VISIBLE, frame.visibility)
            assertEquals(1, frame.childCount) // the ad took the shimmer's place
        }
    }

    @Test
    fun aPremiumUserSeesNone() {
        // Registers an active purchase of the "remove_ads_monthly" subscription, which is what
        // makes the user premium here.
        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, "remove_ads_monthly", Purchase.PurchaseState.PURCHASED)
        // The finally clears the purchase even when an assertion fails, so later tests run as a
        // free user.
        try {
            // The app's billing check at launch finds the purchase.
            shadowOf(Looper.getMainLooper()).idle()
            // Guards the premise: if the purchase was not picked up, the frame checks below would
            // prove nothing.
            assertTrue(AppDatabaseHolder.get(App.instance).isPremium())
            val frames = frames()
            // Two seconds of looper time give each screen the chance to start and finish any ad
            // load before its frame is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            frames.forEach { frame ->
                assertTrue(frame.getChildAt(0) !is NativeAdView)
                // The frame must be GONE rather than just empty, so it takes no space for a
                // premium user.
                assertEquals(View.GONE, frame.visibility)
            }
        } finally {
            BillingClient.clearTestPurchases()
        }
    }
}
