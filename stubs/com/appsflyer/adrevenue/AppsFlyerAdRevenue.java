// Stand-in for AppsFlyer's ad revenue module AppsFlyerAdRevenue (not served): initialize only records the instance.
package com.appsflyer.adrevenue;

import android.app.Application;
import android.util.Log;

/**
 * Here initialize only stores the instance and logs, while AppsFlyer's module sets up ad-revenue
 * reporting.
 */
public final class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;
    private final Application application;

    private AppsFlyerAdRevenue(Application application) {
        this.application = application;
    }

    public static synchronized void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
        Log.i("AppsFlyerAdRevenue", "initialize: " + adRevenue.application.getPackageName());
    }

    public static final class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue(application);
        }
    }
}
