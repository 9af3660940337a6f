/*
 * Every click builds a new ActionRunner with this listener and case 2, and runs it at once.
 */
package com.adcolony.sdk

import ads.interstitial.ActionRunner
import android.view.View

/**
 * The full-tip screen's "don't show again" click, under the name that ActionRunner's case 2
 * reads; [c] is the FullTipActivity. It is the app's own listener, not AdColony's.
 */
class DontShowTipClickListener(@JvmField val c: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        ActionRunner(this, 2).invoke()
    }
}
