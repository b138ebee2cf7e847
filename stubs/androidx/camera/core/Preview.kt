// A stand-in for CameraX's androidx.camera.core.Preview (the camera is a device): the preview use
// case, which hands its frames to a surface provider once a camera is bound.
package androidx.camera.core

class Preview private constructor() {
    /** Where the preview shows; told which camera feeds it when the preview is bound. */
    fun interface SurfaceProvider {
        fun onSurfaceRequested(cameraSelector: CameraSelector?)
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build() = Preview()
    }
}
