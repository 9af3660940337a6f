/*
 * Audio state for ResultObjectInfo, which parcels it by constant name.
 */
package com.valvivia.translateapp.domain.models

enum class VOLUMN_TYPE {
    PREPARE,
    LOADING,
    PLAYING
}
