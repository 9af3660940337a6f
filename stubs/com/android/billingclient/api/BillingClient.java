// Stand-in for Play Billing's BillingClient (not served): connects and answers unpaid; only a test may add a purchase or product details.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every answer is posted to the main thread. startConnection finishes with OK, purchase queries
 * return only what {@link #addTestPurchase} put in, product queries only the requested products
 * that {@link #addTestProductDetails} put in, and a launched purchase flow ends with USER_CANCELED
 * and no purchase.
 */
public final class BillingClient {
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<ProductDetails> testProductDetails = new ArrayList<>();
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * For tests only: every client's purchase queries for the given product type answer this
     * purchase from now on. No main code may call it.
     */
    public static void addTestPurchase(String productType, String productId, int purchaseState) {
        synchronized (testPurchases) {
            testPurchases.add(new Purchase(productType, productId, purchaseState));
        }
    }

    /** For tests only: forgets the purchases that {@link #addTestPurchase} added. */
    public static void clearTestPurchases() {
        synchronized (testPurchases) {
            testPurchases.clear();
        }
    }

    /**
     * For tests only: every client's product queries that ask for this product's id answer these
     * details from now on. No main code may call it.
     */
    public static void addTestProductDetails(ProductDetails details) {
        synchronized (testProductDetails) {
            testProductDetails.add(details);
        }
    }

    /** For tests only: forgets the product details that {@link #addTestProductDetails} added. */
    public static void clearTestProductDetails() {
        synchronized (testProductDetails) {
            testProductDetails.clear();
        }
    }

    /**
     * Setup always answers OK, and onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>();
        synchronized (testPurchases) {
            for (Purchase purchase : testPurchases) {
                if (purchase.productType.equals(params.productType)) {
                    found.add(purchase);
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (testProductDetails) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                for (ProductDetails details : testProductDetails) {
                    if (details.getProductId().equals(product.productId)) {
                        found.add(details);
                    }
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    /** The flow "starts" (OK), then ends with USER_CANCELED and no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "No purchase in this build"),
                    Collections.<Purchase>emptyList()));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This does nothing here.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // A null listener is accepted, so launchBillingFlow then posts nothing. Play Billing's
            // build throws when no purchases-updated listener is set.
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }
}
