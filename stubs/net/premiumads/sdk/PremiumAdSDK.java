// Stand-in for PremiumAds' PremiumAdSDK (not served): setDebug only records the flag.
package net.premiumads.sdk;

public final class PremiumAdSDK {
    private static boolean debug;

    private PremiumAdSDK() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
