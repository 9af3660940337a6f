/*
 * Once the billing service connection is ready, this queries the user's subscription purchases and
 * passes the result to PurchasesCallback with kind 0, which may go on to query one-time purchases.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.valvivia.translateapp.ui.iap.IapActivity

class BillingSetupListener(
    private val activity: IapActivity,
    private val secondActivity: IapActivity
): BillingClientStateListener {
    /**
     * A lost connection is not handled here; IapClickHandler's fallback branch can start a new
     * connection with a fresh listener.
     */
    override fun onBillingServiceDisconnected() {

    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The BillingClient is ready.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
            activity.billingClient.queryPurchasesAsync(
                params.build(),
                PurchasesCallback(
                    activity,
                    secondActivity,
                    0
                )
            )
        }
    }
}
