// Stand-in for Play Billing's PurchasesUpdatedListener (not served): told how a launched purchase flow ended.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
