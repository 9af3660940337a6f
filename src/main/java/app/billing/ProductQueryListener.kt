/*
 * Reacts to the billing connection of IapActivity. Once setup succeeds, it asks the activity's
 * billing client for the details of the weekly and monthly subscriptions and of the lifetime
 * one-time product, and each query is answered by its own ProductDetailsCallback. A dropped
 * connection calls connectBilling on the activity. Any exception while the queries are built or
 * sent is printed and swallowed, which leaves the screen without product details.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.valvivia.translateapp.ui.iap.IapActivity

/**
 * The remove-ads screen's billing connection (moved out of the merged app.dispatch.DispatchHolder,
 * where it was a case): once connected, the weekly and monthly subscriptions and the lifetime
 * product are looked up, each answer shown by ProductDetailsCallback; a lost connection connects
 * again.
 */
class ProductQueryListener(private val target: IapActivity) : BillingClientStateListener {
    /**
     * Each drop leads to one connectBilling call, and no retry count or delay is kept here.
     */
    override fun onBillingServiceDisconnected() {
        (target as IapActivity).connectBilling()
    }

    /**
     * Both queries are sent one after the other without waiting, and nothing here orders their
     * callbacks.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other response code leaves the products unqueried.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            (target as IapActivity).let { activity ->
                try {
                    val subProductList = java.util.ArrayList<QueryProductDetailsParams.Product>()
                    val inAppProductList = java.util.ArrayList<QueryProductDetailsParams.Product>()

                    // The product IDs are read from the activity at the moment setup finishes.
                    subProductList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(activity.weeklyProductId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )

                    subProductList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(activity.monthlyProductId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )

                    inAppProductList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(activity.lifetimeProductId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )

                    // Subscriptions and the one-time product go in separate queries, because the
                    // library rejects a product list that mixes product types.
                    val subParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(subProductList)
                        .build()

                    val inappParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(inAppProductList)
                        .build()
                    // Callback tags 0 and 1 tell the subscription result apart from the one-time
                    // result.
                    activity.billingClient.queryProductDetailsAsync(subParams, ProductDetailsCallback(activity, 0))
                    activity.billingClient.queryProductDetailsAsync(inappParams, ProductDetailsCallback(activity, 1))

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
