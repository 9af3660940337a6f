/*
 * Names three selectable result kinds: dictionary, synonyms and antonyms.
 */
package com.valvivia.translateapp.domain.models

enum class RESULT_SELECTED_DICTIONARY {
    DICTIONARY,
    SYNONYMS,
    ANTONYMS
}
