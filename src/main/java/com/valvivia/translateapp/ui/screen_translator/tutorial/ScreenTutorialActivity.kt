/*
 * Shows screen_tutorial_activity. Its one control, the close icon, runs ActionRunner with code 3
 * instead of calling finish(), the same runner the tip screen uses with code 1.
 */
package com.valvivia.translateapp.ui.screen_translator.tutorial

import ads.interstitial.ActionRunner
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.eztg.all.translator.R

/** How the screen translator is used, step by step. */
class ScreenTutorialActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_tutorial_activity)
        findViewById<View>(R.id.ivClose).setOnClickListener { ActionRunner(this, 3).invoke() }
    }
}
