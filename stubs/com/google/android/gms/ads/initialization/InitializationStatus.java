// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): the adapters' states after initialisation.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
