/*
 * Fills the purchase screen's bound views from billing product details, and the type decides which
 * branch runs. Type 0 looks only for the lifetime product. It shows that product's prices and a
 * fixed discount text, and stores its whole-unit price and currency code on the activity. Any
 * other type shows the first pricing phase of the weekly and monthly subscriptions as styled price
 * text and stores a per-day value for each on the activity. It then writes a savings percent from
 * those two stored values. Each product has its own try block, so a product that throws is logged
 * and the remaining products are still shown.
 */
package app.billing

import android.graphics.Paint
import android.graphics.Typeface.BOLD
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.iap.IapActivity
import app.clicks.SpannableBuilder
import app.util2.AppUtils
import app.util2.AppUtils.stringOrEmpty

// Type 0 shows the lifetime product, any other type shows the weekly and monthly subscriptions
class PriceUpdateTask(private val prices: List<ProductDetails>, private val activity: IapActivity,private val type: Int):Runnable {
    override fun run() {
        when(type){
            0->{
                // Products whose id is not the lifetime id fall through the when and change
                // nothing.
                for (price in prices) {
                    Log.e(activity.logTag, "onPricesUpdated: " + price)
                    try {
                        when (price.productId) {
                            activity.lifetimeProductId->{
                                val s1=price.oneTimePurchaseOfferDetails?.formattedPrice
                                // OR keeps the existing paint flags and adds strike-through, so
                                // the formatLifetimePrice text is shown crossed out while the
                                // label shows the one-time formatted price.
                                activity.binding.lifetimePrice.paintFlags = activity.binding.lifetimePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                activity.binding.lifetimePrice.text=IapActivity.formatLifetimePrice(activity,price).toString()
                                activity.binding.lifetimeLabel.text="Lifetime - $s1"
                                // The discount text is a fixed string and is not computed from the
                                // prices.
                                activity.binding.lifetimeDiscount.text="-50%"
                                price.oneTimePurchaseOfferDetails?.apply {
                                    // Integer division drops the fraction, so 4_990_000 micros
                                    // stores 4.
                                    activity.lastClickTime = priceAmountMicros/1_000_000
                                    activity.lifetimeCurrencyCode = priceCurrencyCode
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Log.e(activity.logTag, "showProducts: ${e.message}" )
                        e.printStackTrace()
                    }
                }
            }else->{
        // The savings line after this loop reads the per-day fields stored on the activity. If a
        // product is missing from the list, its earlier stored value is used. For example, 0.5
        // monthly per day against 1.0 weekly shows 100 - 50 = 50%, and toInt truncates the result.
        for (price in prices) {
            try {
                when (price.productId) {
                    activity.weeklyProductId->{
                        // The ?. calls guard only against nulls: an empty offer or phase list
                        // makes get(0) throw, and the catch below logs it before the loop moves
                        // on.
                        val phase = price.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
                        // If there is no phase, the billing period falls back to a one-week ISO
                        // 8601 period and the price falls back to zero micros.
                        val weeklyPeriod = phase?.billingPeriod ?: "P1W"
                        val weeklyPriceValue = IapActivity.pricePerDay(phase?.priceAmountMicros ?: 0L,weeklyPeriod)
                        val formattedPrice = price.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        SpannableBuilder().append("$formattedPrice/ ")
                            .applySpan(RelativeSizeSpan(1.3f))
                            .applySpan(StyleSpan(BOLD))
                            .applySpan(ForegroundColorSpan(AppUtils.getAppColor(R.color.color_main)))
                            .append(R.string.we.stringOrEmpty(activity))
                            .builder.also {
                                activity.weeklyPriceValue = weeklyPriceValue
                                activity.binding.weeklyPrice.setText(it)
                            }
                        // The second weekly line puts the formatSubscriptionPrice text over the
                        // day string, inside parentheses.
                        activity.binding.weeklyPeriod.setText("(${IapActivity.formatSubscriptionPrice(price)}/${R.string.day.stringOrEmpty(activity)})")
                        // Dividing by 1E6 gives a Double and toLong truncates it, so 2_990_000
                        // micros becomes 2.
                        activity.lastPurchaseTime = ((phase?.priceAmountMicros ?: 0L)/1E6).toLong()
                        activity.weeklyPriceText = price.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                    }
                    activity.monthlyProductId->{
                        val phase = price.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
                        // Uses the same phase lookup as the weekly branch, but the fallback period
                        // is one month.
                        val period = phase?.billingPeriod ?: "P1M"
                        val monthlyPriceValue = IapActivity.pricePerDay(phase?.priceAmountMicros ?: 0L,period)
                        val formattedPrice = price.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        SpannableBuilder().append("$formattedPrice/ ")
                            .applySpan(RelativeSizeSpan(1.3f))
                            .applySpan(StyleSpan(BOLD))
                            .applySpan(ForegroundColorSpan(AppUtils.getAppColor(R.color.color_main)))
                            .append(R.string.mo.stringOrEmpty(activity))
                            .builder.also {
                                activity.monthlyPriceValue = monthlyPriceValue
                                activity.binding.monthlyPrice.setText(it)
                            }
                        activity.binding.monthlyPeriod.setText("(${IapActivity.formatSubscriptionPrice(price)}/${R.string.day.stringOrEmpty(activity)})")
                        activity.monthlyPriceMicros = ((phase?.priceAmountMicros ?: 0L)/1E6).toLong()
                        activity.lifetimePriceText = price.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.e(activity.logTag, "showProducts: ${e.message}" )
                e.printStackTrace()
            }
        }
        // Saving of the monthly plan against the weekly plan, compared per day
        activity.binding.savePercent.setText("${R.string.save.stringOrEmpty(activity)} ${((100.0 - (activity.monthlyPriceValue / activity.weeklyPriceValue) * 100.0)).toInt()}%")
            }
        }

    }
}
