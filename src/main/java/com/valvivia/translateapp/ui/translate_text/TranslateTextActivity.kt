package com.valvivia.translateapp.ui.translate_text

import androidx.appcompat.app.AppCompatActivity

/**
 * Registered so that the screens which open it can do so; its content comes with its feature.
 */
class TranslateTextActivity : AppCompatActivity()
