/*
 * Builds the remove-ads purchase screen. initViews creates the BillingClient, sending purchase
 * results to the app-wide purchase listener, then starts the connection. The connection listener
 * gets this activity, so billing's answers can reach productList and the price fields here.
 * setupViews gives each of seven views an IapClickHandler keyed by its list position. The
 * companion turns ProductDetails into display text: the lifetime price is doubled, and a
 * subscription is shown as a price per day over its billing period. Billing amounts come in micros
 * (millionths of a unit) and are divided by 1E6 before formatting.
 */
package com.valvivia.translateapp.ui.iap

import android.content.Context
import app.billing.IapClickHandler
import app.billing.ProductQueryListener
import app.databinding.ActivityIapBinding
import app.ui3.BaseActivity
import app.util2.AppUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ProductDetails
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import java.text.NumberFormat
import java.util.Currency

/**
 * The remove-ads screen, opened from home and settings (KEY_SCREEN_NAME names the opener for the
 * click events). It connects to billing, shows the weekly, monthly and lifetime plans with the
 * prices that come back, and hands each tap to IapClickHandler (0 close, 1 lifetime, 2 monthly,
 * 3 weekly, 4 privacy, 5 terms, else restore). A completed purchase reaches the app's purchase
 * listener, which sets the purchased flag.
 */
class IapActivity : BaseActivity<ActivityIapBinding>(R.layout.iap_activity) {

    val logTag = "IapActivity"
    var screenName = ""

    val weeklyProductId = "remove_ads_weekly"
    val monthlyProductId = "remove_ads_monthly"
    val lifetimeProductId = "remove_ads_lifetime"
    var selectedProductId = ""

    lateinit var billingClient: BillingClient
    /** The products whose details billing answered, subscriptions and the lifetime product. */
    val productList: MutableList<ProductDetails> = ArrayList()

    // Written by PriceUpdateTask as the prices come back.
    var weeklyPriceValue = 0.0
    var monthlyPriceValue = 0.0
    var lastClickTime = 0L
    var lastPurchaseTime = 0L
    var monthlyPriceMicros = 0L
    var lifetimeCurrencyCode = ""
    var weeklyPriceText = ""
    var lifetimePriceText = ""

    override fun initViews() {
        screenName = intent.getStringExtra("KEY_SCREEN_NAME") ?: ""
        // The client must exist before connectBilling runs, since reading the lateinit field
        // earlier throws; purchase results never come to this activity, only to
        // App.instance.purchaseListener.
        billingClient = BillingClient.newBuilder(this)
            .setListener(App.instance.purchaseListener)
            .enablePendingPurchases()
            .build()
        connectBilling()
    }

    override fun setupViews() {
        // The position in this list is the index each IapClickHandler receives, so reordering
        // these views changes what a tap does.
        listOf(binding.ivClose, binding.llLifetime, binding.llMonthly, binding.llWeekly, binding.tvPrivacy, binding.tvTerms, binding.tvRestore)
            .forEachIndexed { index, view -> AppUtils.setClickListener(view, IapClickHandler(this, index)) }
    }

    fun connectBilling() {
        // ProductQueryListener receives this activity, which is how the billing answers reach this
        // screen's fields.
        billingClient.startConnection(ProductQueryListener(this))
    }

    /** The billing flow for one subscription. */
    fun launchPurchase(productDetails: ProductDetails) {
        // One ProductDetailsParams per flow, so each launch buys exactly one product.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()))
            .build()
        billingClient.launchBillingFlow(this, params)
    }

    companion object {
        /** The lifetime price before the shown 50% off: twice the price, in its currency. */
        fun formatLifetimePrice(context: Context, productDetails: ProductDetails): CharSequence {
            val offer = productDetails.oneTimePurchaseOfferDetails ?: return ""
            // Example: 4,990,000 micros in USD gives 9,980,000 / 1E6 = 9.98, shown as the dollar
            // amount in the device locale's style.
            return currencyFormat(offer.priceCurrencyCode).format(offer.priceAmountMicros * 2 / 1E6)
        }

        /** A price for the ISO 8601 period (P1W, P1M, P1Y, P3D...) per day, in currency units. */
        fun pricePerDay(micros: Long, period: String): Double {
            // matchEntire needs the whole string to match; each unit group is optional, so "P1M"
            // matches with only the month group filled.
            val match = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?").matchEntire(period)
            // drop(1) skips the whole-match group. Absent groups are empty strings and become 0,
            // and a period that fails to match becomes all zeros.
            val parts = match?.groupValues?.drop(1)?.map { it.toIntOrNull() ?: 0 } ?: listOf(0, 0, 0, 0)
            // Years count as 365 days and months as 30. Example: P1W with 6,990,000 micros gives 7
            // days, so 6.99 / 7 ≈ 0.9986 per day.
            val days = parts[0] * 365 + parts[1] * 30 + parts[2] * 7 + parts[3]
            // coerceAtLeast(1) keeps a zero-day period (unmatched or "P0D") from dividing by zero;
            // the whole price is returned instead.
            return micros / 1E6 / days.coerceAtLeast(1)
        }

        /** A subscription's first price per day, in its currency. */
        fun formatSubscriptionPrice(productDetails: ProductDetails): String {
            // Only the first offer's first pricing phase is read; with no subscription offers the
            // result is "".
            val phase = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0) ?: return ""
            return currencyFormat(phase.priceCurrencyCode).format(pricePerDay(phase.priceAmountMicros, phase.billingPeriod))
        }

        private fun currencyFormat(currencyCode: String): NumberFormat =
            NumberFormat.getCurrencyInstance().apply {
                // The digit style follows the device default locale and the symbol follows the
                // product's currency; Currency.getInstance throws for an unknown code.
                currency = Currency.getInstance(currencyCode)
            }
    }
}
