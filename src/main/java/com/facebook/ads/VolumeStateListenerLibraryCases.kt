/*
 * Each configuration change is passed straight on to the AdView held in c, with no logic added.
 */
package com.facebook.ads

import android.content.res.Configuration
import com.facebook.ads.internal.api.AdViewParentApi

// The Audience Network AdView's parent callback, moved intact from VolumeStateListener.kt: it needs the closed SDK's
// internal AdViewParentApi and AdView.access$001, so this file stays on build-excludes.txt.
class VolumeStateListenerLibraryCases(@JvmField val c: Any) : AdViewParentApi {

    /**
     * Here [c] must be an AdView. The change is passed on through AdView's
     * access$001.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        // If c is not an AdView, the cast throws ClassCastException.
        AdView.`access$001`(c as AdView, configuration)
    }
}
