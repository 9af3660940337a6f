// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served): the activity that holds a full-screen ad; it shows nothing.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
