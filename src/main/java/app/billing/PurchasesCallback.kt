/*
 * Runs a two-step restore check. Kind 0 handles the subscription query: it stores whether any
 * purchase is complete, and if none is, it queries one-time purchases with kind 1. Kind 1 stores
 * that second result and, if it is also empty, shows a toast. A completed purchase at either step
 * opens the home screen and finishes the purchase screen. Each step overwrites the stored flag, so
 * after kind 1 the flag reflects the one-time purchases alone.
 */
package app.billing

import android.content.Intent
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.iap.IapActivity
import ads.interstitial.AppDatabaseHolder
import network.NetworkUtil

class PurchasesCallback(
    private val activity: IapActivity,
    private val secondActivity: IapActivity,
    private val index: Int
): PurchasesResponseListener {
    /**
     * PENDING or unspecified purchases do not count, and an empty list gives false.
     */
    private fun hasCompletedPurchase(purchasesList: List<Purchase>): Boolean =
        purchasesList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
        when (index) {
            0 -> {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // The flag is written and then read back from AppDatabaseHolder, and the
                    // branch follows the stored value.
                    AppDatabaseHolder.getInstance(App.instance).setPurchased(hasCompletedPurchase(purchasesList))
                    if (!AppDatabaseHolder.getInstance(App.instance).isPurchased()) {
                        val params = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                        activity.billingClient.queryPurchasesAsync(
                            params.build(),
                            PurchasesCallback(
                                activity,
                                secondActivity,
                                1
                            )
                        )
                    } else {
                        if (NetworkUtil.isNewHomeEnabled(App.instance)) {
                            // The intent is built with secondActivity as context but started from
                            // activity; when created via IapClickHandler both are the same
                            // activity.
                            activity.startActivity(Intent(secondActivity, com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity::class.java))
                        } else {
                            activity.startActivity(Intent(secondActivity, com.valvivia.translateapp.ui.home.HomeActivity::class.java))
                        }
                        activity.finish()
                    }
                }
            }
            else -> {
                // A non-OK response leaves the stored flag untouched and shows nothing to the
                // user.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    AppDatabaseHolder.getInstance(App.instance).setPurchased(hasCompletedPurchase(purchasesList))
                    if (AppDatabaseHolder.getInstance(App.instance).isPurchased()) {
                        if (NetworkUtil.isNewHomeEnabled(App.instance)) {
                            activity.startActivity(Intent(secondActivity, com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity::class.java))
                        } else {
                            activity.startActivity(Intent(secondActivity, com.valvivia.translateapp.ui.home.HomeActivity::class.java))
                        }
                        activity.finish()
                    } else {
                        // This branch is reached only after both the subscription and the one-time
                        // queries found no completed purchase.
                        Toast.makeText(activity, R.string.iap_restore_none, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
