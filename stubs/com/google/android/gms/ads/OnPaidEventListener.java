// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): receives the revenue of an ad.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
