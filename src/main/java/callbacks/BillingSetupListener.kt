/*
 * One object serves as the connection callback and as the handler of the first query, the
 * subscription query, so onBillingSetupFinished passes itself to queryPurchasesAsync. The flag is
 * stored through AppDatabaseHolder. The second query, for in-app products, answers through a
 * lambda, so its answer never enters onQueryPurchasesResponse again.
 */
package callbacks

import ads.interstitial.AppDatabaseHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.valvivia.translateapp.App

/**
 * App's billing check at launch: once connected, it asks for the user's subscriptions, then for
 * one-time products if none was found, and stores whether a purchase exists.
 */
class BillingSetupListener(val billing: App) : BillingClientStateListener, PurchasesResponseListener {

    /**
     * A lost connection is ignored, and nothing is retried from this listener.
     */
    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A failed setup leaves the stored purchase state as it was. When billingClient is null,
        // the ?. call sends no query.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            billing.billingClient?.queryPurchasesAsync(params, this)
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // Any response code other than OK leaves the stored purchase state unchanged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val dbHelper = AppDatabaseHolder.getInstance(App.instance)
            // The purchased flag is true exactly when this query returned at least one purchase.
            dbHelper.setPurchased(purchases.isNotEmpty())
            if (!dbHelper.isPremium()) {
                // If the user is still not premium, the query is repeated for INAPP products.
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
                billing.billingClient?.queryPurchasesAsync(params) { result, inApp ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Example: if the subscription query finds nothing, false is stored first;
                        // an in-app answer with one purchase then writes true. An empty in-app
                        // answer writes false again, and a non-OK in-app answer keeps the false
                        // from the subscription step.
                        dbHelper.setPurchased(inApp.isNotEmpty())
                    }
                }
            }
        }
    }
}
