// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): called once initialisation ends.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
