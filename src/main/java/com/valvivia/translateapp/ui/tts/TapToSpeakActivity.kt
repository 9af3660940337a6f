package com.valvivia.translateapp.ui.tts

import adapters.BaseListAdapter
import androidx.appcompat.app.AppCompatActivity

/**
 * Registered so that the screens which open it can do so; its content comes with its feature.
 */
class TapToSpeakActivity : AppCompatActivity() {
    /** The spoken lines; the clear-all dialog (MultiClickListener's last action) empties it. */
    val adapter: BaseListAdapter = object : BaseListAdapter() {}
}
