/*
 * Runs the remove-ads screen against the billing library's test hooks. Product details and
 * purchases are seeded through static BillingClient calls and cleared after each test. With only a
 * weekly product listed, buying and restoring leave AppDatabaseHolder's database unpurchased with
 * ads on, and a "nothing to restore" toast shows. Once a monthly subscription is added as
 * PURCHASED, restore marks the user premium, turns ads off, starts home and finishes the screen.
 */
package com.valvivia.translateapp.ui.iap

import ads.interstitial.AppDatabaseHolder
import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The remove-ads screen against the billing stand-in: unpaid, a purchase ends with nothing bought
 * and restore finds nothing, so ads stay on; a purchase the test adds is restored, the user
 * becomes premium and goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class IapActivityTest {

    /**
     * The seeded purchases and product details live in static test state, so they are cleared
     * after every test.
     */
    @After
    fun forgetPurchases() {
        BillingClient.clearTestPurchases()
        BillingClient.clearTestProductDetails()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): IapActivity {
        // The screen is opened with the KEY_SCREEN_NAME extra, the way the settings screen would
        // open it.
        val intent = Intent(App.instance, IapActivity::class.java).putExtra("KEY_SCREEN_NAME", "SettingActivity")
        val activity = Robolectric.buildActivity(IapActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun unpaidPurchaseAndRestoreLeaveAdsOn() {
        // The weekly plan as a store would list it; the screen shows its price.
        val phase = ProductDetails.PricingPhase("$2.99", 2_990_000, "USD", "P1W")
        val offer = ProductDetails.SubscriptionOfferDetails(ProductDetails.PricingPhases(listOf(phase)))
        BillingClient.addTestProductDetails(ProductDetails("remove_ads_weekly", null, listOf(offer)))
        val activity = open()
        // Only the price prefix is checked; the period label after the slash comes from the
        // screen.
        assertTrue(activity.binding.weeklyPrice.text.startsWith("$2.99/"))

        // The weekly plan's purchase runs and ends with nothing bought, so only the restore
        // outcome below changes anything.
        activity.binding.llWeekly.performClick()
        idle()
        activity.binding.tvRestore.performClick()
        idle()

        val db = AppDatabaseHolder.get(activity)
        assertFalse(db.isPurchased())
        assertTrue(db.isAdsEnabled())
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.iap_restore_none), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun restoringAnAddedPurchaseMakesThePremiumUserGoHome() {
        val activity = open()
        // The purchase is added after the screen has opened, so it is the restore tap that has to
        // query it.
        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, activity.monthlyProductId, Purchase.PurchaseState.PURCHASED)

        activity.binding.tvRestore.performClick()
        idle()

        val db = AppDatabaseHolder.get(activity)
        assertTrue(db.isPurchased())
        assertFalse(db.isAdsEnabled())
        // A successful restore both starts home and finishes the screen.
        assertEquals(HomeNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
