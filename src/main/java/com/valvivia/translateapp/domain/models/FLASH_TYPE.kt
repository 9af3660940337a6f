/*
 * Lists two flash settings, NONE_TYPE and ON_FLASH_WHEN_TAKE_TYPE, carrying no extra data.
 */
package com.valvivia.translateapp.domain.models

enum class FLASH_TYPE {
    NONE_TYPE, ON_FLASH_WHEN_TAKE_TYPE
}
