/*
 * Contract for asking whether an ad has loaded and whether it can be shown right now.
 */
package ads.callbacks;

public interface AdStatus {

    boolean isLoaded();

    boolean canShowAd();
}
