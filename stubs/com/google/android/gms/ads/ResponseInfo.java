// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): which adapter answered a load.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
