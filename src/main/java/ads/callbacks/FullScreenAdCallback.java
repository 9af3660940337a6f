/*
 * Event callbacks for a full-screen ad of type T: click, successful load with the ad, load
 * failure, show failure and impression.
 */
package ads.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

public interface FullScreenAdCallback<T extends AppAd> {

    void onAdClicked();

    void onAdLoaded(T ad);

    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdFailedToShow(AdError adError);

    void onAdImpression();

}
