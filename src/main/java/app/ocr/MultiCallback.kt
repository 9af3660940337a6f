/*
 * Implements four unrelated listener interfaces in one class, where the meaning of outer and kind
 * is fixed by whoever constructs it. Permission results cast outer to an activity and, when some
 * permission is refused, show a rationale flagged by whether Android would still let the app ask
 * again. A loaded native ad goes to the outer callback and gets a new instance with kind 2 as its
 * paid-event listener, so its revenue is tracked as native; other kinds track banner revenue. A
 * purchase-query response records whether any purchase exists and, while the account is not
 * premium, issues a second query for in-app products.
 */
package app.ocr

import ads.callbacks.AppNativeAd
import ads.formats.AdFormat
import shake.capture.AdValueTracker
import ads.interstitial.AppDatabaseHolder
import androidx.activity.result.ActivityResultCallback
import app.ui3.BaseActivity
import callbacks.BillingSetupListener
import callbacks.CallbackDispatcher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.take_photo.result.ResultOcrActivity
import app.nativead.NativeAdCallback
import permissions.CameraPermissionChecker

/**
 * outer is cast per callback (ResultOcrActivity, BaseActivity, NativeAdCallback, NativeAd, AdView
 * or BillingSetupListener), so a wrong pairing fails with ClassCastException.
 */
class MultiCallback(
    val outer: Any,
    val kind: Int,
) : ActivityResultCallback<Map<String, Boolean>>,
    NativeAd.OnNativeAdLoadedListener,
    OnPaidEventListener,
    PurchasesResponseListener {

    override fun onActivityResult(result: Map<String, Boolean>) {
        when (kind) {
            0 -> {
                val permissions = result as Map<String, Boolean>
                val activity = outer as ResultOcrActivity
                var hasRationalePermission = false

                // An empty result shows nothing, and an all-granted one returns silently.
                if (permissions.isNotEmpty()) {
                    val allGranted = permissions.all { it.value }
                    if (allGranted) {
                        return
                    }
                    // Only the first refused entry decides the flag, so with A=true, B=false,
                    // C=false it is B.
                    val deniedPermission = permissions.entries.firstOrNull { !it.value }?.key
                    if (deniedPermission != null) {
                        hasRationalePermission = activity.shouldShowRequestPermissionRationale(deniedPermission)
                        CameraPermissionChecker.showRationale(activity, hasRationalePermission)
                    }
                    return
                }
                return
            }

            else -> {
                val permissions = result as Map<String, Boolean>
                val activity = outer as BaseActivity<*>

                val needRequest = mutableListOf<String>()
                val denied = mutableListOf<String>()

                // The flag passed on is true if at least one refused permission may still be
                // requested, so one such plus one permanently refused still yields true.
                permissions.forEach { (permission, granted) ->
                    if (!granted) {
                        if (activity.shouldShowRequestPermissionRationale(permission)) {
                            needRequest.add(permission)
                        } else {
                            denied.add(permission)
                        }
                    }
                }
                // As kind 0: told while Android may ask again, else sent to the settings page.
                if (needRequest.isNotEmpty() || denied.isNotEmpty()) {
                    CameraPermissionChecker.showRationale(activity, needRequest.isNotEmpty())
                }
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // A null outer skips the callback, but the paid listener is still attached.
        val callback = outer as NativeAdCallback?
        callback?.onAdLoaded(AppNativeAd(nativeAd))
        // The NativeAd itself becomes outer so onPaidEvent can read its mediation adapter.
        nativeAd.setOnPaidEventListener(MultiCallback(nativeAd, 2))
    }

    override fun onPaidEvent(p0: AdValue) {
        when (kind) {
            2 -> {
                val responseInfo = (outer as NativeAd).responseInfo
                // toString on a null class name gives the text "null", so missing response info is
                // tracked under that adapter name.
                val adapter = responseInfo?.mediationAdapterClassName.toString()
                AdValueTracker.trackAdValue(p0, adapter, AdFormat.NATIVE)
            }
            else -> {
                // Any kind other than 2 treats outer as a banner AdView.
                val responseInfo = (outer as AdView).responseInfo
                val adapter = responseInfo?.mediationAdapterClassName.toString()
                AdValueTracker.trackAdValue(p0, adapter, AdFormat.BANNER)
            }
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val checker = outer as BillingSetupListener
        // Only an OK response touches the database; any other code changes nothing and queries
        // nothing more.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val dbHelper = AppDatabaseHolder.getInstance(App.instance)
            // An empty purchase list clears the purchased flag.
            dbHelper.setPurchased(purchases.isNotEmpty())

            val dbHelper2 = AppDatabaseHolder.getInstance(App.instance)
            val isPremium = dbHelper2.isPremium()

            if (!isPremium) {
                val params2 = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()

                // A null billingClient skips this follow-up query without error.
                checker.billing.billingClient?.queryPurchasesAsync(params2, CallbackDispatcher(13))
            }
        }
    }
}
