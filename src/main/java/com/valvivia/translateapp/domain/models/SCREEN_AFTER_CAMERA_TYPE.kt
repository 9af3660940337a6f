/*
 * Separates two flows after the camera: camera translation and object detection.
 */
package com.valvivia.translateapp.domain.models

enum class SCREEN_AFTER_CAMERA_TYPE {
    CAMERA_TRANSLATE,
    DETECT_OBJECT
}
