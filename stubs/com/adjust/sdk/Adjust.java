// Stand-in for Adjust's Adjust (not served): initSdk only records the config and logs it; nothing is sent.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i("Adjust", "initSdk: token=" + adjustConfig.appToken + " environment=" + adjustConfig.environment
                + " logLevel=" + adjustConfig.logLevel);
    }
}
