/*
 * Shows full_tip_activity and wires its two controls. The close icon runs ActionRunner with code
 * 1, and the "don't show again" text gets a DontShowTipClickListener bound to this activity.
 */
package com.valvivia.translateapp.ui.screen_translator.full_tip

import ads.interstitial.ActionRunner
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.adcolony.sdk.DontShowTipClickListener
import com.eztg.all.translator.R

/** The screen translator's first-use tip: close it, or close it for good ("show_tip"). */
class FullTipActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.full_tip_activity)
        findViewById<View>(R.id.ivClose).setOnClickListener { ActionRunner(this, 1).invoke() }
        findViewById<View>(R.id.tvDontShowAgain).setOnClickListener(DontShowTipClickListener(this))
    }
}
