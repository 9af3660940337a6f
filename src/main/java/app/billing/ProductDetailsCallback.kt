/*
 * Handles the result of a product-details query. On OK it appends the returned details to
 * activity.productList, where IapClickHandler looks up products by id, then posts a
 * PriceUpdateTask to the UI thread with the same list. The two branches differ only in the number
 * passed to PriceUpdateTask: index 0 passes 1 and any other index passes 0. A non-OK result
 * changes neither the list nor the prices.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.valvivia.translateapp.ui.iap.IapActivity

class ProductDetailsCallback(
    private val activity: IapActivity,
    private val index: Int
): ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, prodDetailsList: MutableList<ProductDetails>) {
        when (index) {
            0 -> {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    try {
                        // addAll appends, so a repeated query adds duplicate entries. Lookups by
                        // id then take the first entry.
                        activity.productList.addAll(prodDetailsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The price views belong to the activity, so the update is posted to the main
                    // thread rather than run on the callback's thread.
                    activity.runOnUiThread(
                        PriceUpdateTask(
                            prodDetailsList,
                            activity,
                            1
                        )
                    )
                }
            }
            else -> {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    try {
                        activity.productList.addAll(prodDetailsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    activity.runOnUiThread(
                        PriceUpdateTask(
                            prodDetailsList,
                            activity,
                            0
                        )
                    )
                }
            }
        }
    }
}
