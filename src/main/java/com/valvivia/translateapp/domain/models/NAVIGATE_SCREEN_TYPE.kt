/*
 * Three screen kinds, each paired with an integer and looked up from it.
 */
package com.valvivia.translateapp.domain.models

enum class NAVIGATE_SCREEN_TYPE (val value: Int) {
    INPUT_TEXT_TYPE (0),
    TRANSLATE_CAMERA_TYPE(1),
    TRANSLATE_SCREEN_TYPE(2);

    companion object {
        fun valueOfName(value: Int): NAVIGATE_SCREEN_TYPE {
            // Unknown integers, such as 7, fall back to INPUT_TEXT_TYPE.
            return entries.find { it.value == value } ?: INPUT_TEXT_TYPE
        }
    }
}
