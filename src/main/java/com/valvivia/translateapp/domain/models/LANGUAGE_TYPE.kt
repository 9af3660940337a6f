/*
 * Two values that tell apart the from side and the to side of a language choice.
 */
package com.valvivia.translateapp.domain.models

enum class LANGUAGE_TYPE {
    FORM_TYPE, TO_TYPE
}
