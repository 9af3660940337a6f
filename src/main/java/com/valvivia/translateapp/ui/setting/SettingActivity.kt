/*
 * Inflates setting_activity and gives each of its six rows a SettingClickListener built from this
 * activity and that row's action code.
 */
package com.valvivia.translateapp.ui.setting

import android.os.Bundle
import android.view.View
import com.eztg.all.translator.R
import locale.LocalizedActivity
import ui.setting.click.SettingClickListener

/**
 * Settings: each row hands its action code to SettingClickListener (0 remove ads, 1 back, 2 app
 * language, 3 feedback, 4 rate, 5 share).
 */
class SettingActivity : LocalizedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_activity)
        // The list order is the action code, because forEachIndexed passes each view's index:
        // ll_remove_ads gets 0 and ll_share gets 5. Inserting or reordering an id shifts every
        // later code.
        listOf(R.id.ll_remove_ads, R.id.iv_back, R.id.ll_language, R.id.ll_feedback, R.id.ll_rate, R.id.ll_share)
            .forEachIndexed { action, id -> findViewById<View>(id).setOnClickListener(SettingClickListener(this, action)) }
    }
}
