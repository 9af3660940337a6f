/*
 * The result does not depend on kind, so every instance writes the flag in the same way.
 */
package callbacks

import ads.interstitial.AppDatabaseHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.valvivia.translateapp.App

/**
 * The purchase-query answer that app.ocr.MultiCallback hands on (kind 13): the one-time products
 * query, which stores whether a purchase exists when the query succeeds.
 */
class CallbackDispatcher(val kind: Int) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK answer writes true for one or more purchases and false for none. A non-OK
            // answer leaves the stored value as it was.
            AppDatabaseHolder.getInstance(App.instance).setPurchased(purchases.isNotEmpty())
        }
    }
}
