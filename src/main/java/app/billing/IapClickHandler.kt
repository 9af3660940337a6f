/*
 * Handles clicks on the purchase screen, where the index fixed at construction picks the action: 0
 * closes the screen, 1 to 3 buy the lifetime, monthly or weekly product, 4 and 5 open policy
 * pages, and any other index reconnects billing. The purchase and close branches first log an
 * analytics event tagged with the activity's screen name. A purchase stores the chosen id on the
 * activity, then looks it up in activity.productList, which ProductDetailsCallback fills. If those
 * details have not arrived yet, the click only logs. Index 1 builds the billing flow itself, while
 * 2 and 3 hand off to activity.launchPurchase.
 */
package app.billing

import android.content.Intent
import android.view.View
import app.ui.ClipboardHelper
import app.util2.AppUtils
import util.BundleUtil
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.home.HomeActivity
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity
import com.valvivia.translateapp.ui.iap.IapActivity
import network.NetworkUtil

class IapClickHandler(
    private val activity: IapActivity,
    private val index: Int
): (View) -> Unit {
    override fun invoke(v: View) {
        when (index) {
            0 -> {
                App.instance.logEventWithParams(
                    BundleUtil.bundleOf("screen_name" to activity.screenName),
                    "RemoveAds_X_Click"
                )
                // Either way the purchase screen finishes, but only when shouldOpenHome is true is
                // a home screen started first; NetworkUtil's flag picks the new or the old home
                // activity.
                if (ClipboardHelper.shouldOpenHome(activity)) {
                    if (NetworkUtil.isNewHomeEnabled(App.instance)) {
                        activity.startActivity(Intent(activity, HomeNewActivity::class.java))
                    } else {
                        activity.startActivity(Intent(activity, HomeActivity::class.java))
                    }
                    activity.finish()
                } else {
                    activity.finish()
                }
            }
            1 -> {
                App.instance.logEventWithParams(
                    BundleUtil.bundleOf("screen_name" to activity.screenName),
                    "RemoveAds_Lifetime_Click"
                )
                // selectedProductId is set before the lookup, so it changes even when the product
                // turns out to be missing from productList.
                activity.selectedProductId = activity.lifetimeProductId
                // find returns the first entry with a matching id, or null, and a null match skips
                // the purchase silently.
                activity.selectedProductId.let { productId ->
                    activity.productList.find { it.productId == productId }?.let { productDetails ->
                        try {
                            productDetails.oneTimePurchaseOfferDetails

                            // Only one product goes into the flow, with no offer token set.
                            val productDetailsParamsList = mutableListOf<ProductDetailsParams>()
                            productDetailsParamsList.add(
                                ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()
                            )

                            val billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .build()

                            // Launch the billing flow
                            activity.billingClient.launchBillingFlow(activity, billingFlowParams)
                        } catch (e: Exception) {
                            // Any exception from building the params or launching the flow is
                            // printed and dropped, so the user sees no error.
                            e.printStackTrace()
                        }
                    }
                }
            }
            2 -> {
                App.instance.logEventWithParams(
                    BundleUtil.bundleOf("screen_name" to activity.screenName),
                    "RemoveAds_Monthly_Click"
                )
                activity.selectedProductId = activity.monthlyProductId
                activity.selectedProductId.let { productId ->
                    activity.productList.find { it.productId == productId }?.let { productDetails ->
                        activity.launchPurchase(productDetails)
                    }
                }
            }
            3 -> {
                App.instance.logEventWithParams(
                    BundleUtil.bundleOf("screen_name" to activity.screenName),
                    "RemoveAds_Weekly_Click"
                )
                activity.selectedProductId = activity.weeklyProductId
                activity.selectedProductId.let { productId ->
                    activity.productList.find { it.productId == productId }?.let { productDetails ->
                        activity.launchPurchase(productDetails)
                    }
                }
            }
            4 -> {
                // Indexes 4 and 5 open fixed policy pages through AppUtils.openUrl and log no
                // event.
                AppUtils.openUrl(
                    activity,
                    "https://policies.example/privacy-policy"
                )
            }
            5 ->{
                AppUtils.openUrl(
                    activity,
                    "https://policies.example/terms-of-service"
                )
            }
            else -> {
                // runCatching discards any exception from startConnection. The same activity
                // serves as both listener arguments, so a later restore builds its home intent
                // from this activity.
                runCatching {
                    activity.billingClient.startConnection(
                        BillingSetupListener(
                            activity,
                            activity
                        )
                    )
                }
            }
        }
    }
}
