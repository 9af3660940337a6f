// Stand-in for Play Billing's Purchase (not served): made only by BillingClient.addTestPurchase, for tests.
package com.android.billingclient.api;

public final class Purchase {
    final String productType;
    final String productId;
    private final int purchaseState;

    /**
     * Play Billing's Purchase is instead built from purchase JSON and a signature.
     */
    Purchase(String productType, String productId, int purchaseState) {
        this.productType = productType;
        this.productId = productId;
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
