/*
 * Either Normal, or Camera carrying its CameraState and a front-camera flag.
 */
package com.garrolor.funny.prank.sounds.data.model

sealed interface PrankMode {
    object Normal : PrankMode
    data class Camera(
        val state: CameraState = CameraState.IDLE,
        val frontCamera: Boolean = false,
    ) : PrankMode
}
