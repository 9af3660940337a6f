package com.valvivia.translateapp.ui.screen_translator.full_tip

import androidx.appcompat.app.AppCompatActivity

/**
 * Registered so that the screens which open it can do so; its content comes with its feature.
 */
class FullTipActivity : AppCompatActivity()
