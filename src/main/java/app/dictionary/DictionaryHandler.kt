package app.dictionary

import com.valvivia.translateapp.ui.dictionary.DictionaryActivity

/**
 * The old dictionary's word handler: TranslatorAction 7 opens the chosen word's definitions
 * (DictionaryResultActivity) from [activity].
 */
class DictionaryHandler(val activity: DictionaryActivity)
