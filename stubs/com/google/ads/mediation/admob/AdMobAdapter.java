// Stand-in for the Google Mobile Ads SDK's AdMob adapter (not served): only a key for network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
