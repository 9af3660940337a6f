package com.valvivia.translateapp.ui.dictionary.result

import androidx.appcompat.app.AppCompatActivity

/**
 * Registered so that the screens which open it can do so; its content comes with its feature.
 */
class DictionaryResultActivity : AppCompatActivity()
