package com.valvivia.translateapp.ui.text_translate.input_text

import androidx.appcompat.app.AppCompatActivity

/**
 * Registered so that the screens which open it can do so; its content comes with its feature.
 */
class InputActivity : AppCompatActivity()
