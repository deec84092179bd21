/*
 * Two places an image can come from: the gallery or the camera.
 */
package com.brasator.enums

enum class ImageSource {
    GALLERY,
    CAMERA
}
