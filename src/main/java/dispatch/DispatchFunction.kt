/*
 * Purchase update listener. On an OK response with a non-empty list, it checks whether any
 * purchase is in the PURCHASED state. If one is, it logs the success event and sets the purchased
 * flag in the database from AppDatabaseHolder.
 */
package dispatch

import ads.interstitial.AppDatabaseHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.valvivia.translateapp.App

/**
 * The app's purchase listener, which App hands to billing as case 12: a completed purchase makes
 * the user premium, so ads stop.
 */
class DispatchFunction(val index: Int) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            // A purchase that is only pending does nothing on its own; one purchased item among
            // several is enough.
            val purchased = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (purchased) {
                App.instance.logEvent("IAP_Purchase_Success")
                AppDatabaseHolder.get(App.instance).setPurchased(true)
            }
        }
    }
}
