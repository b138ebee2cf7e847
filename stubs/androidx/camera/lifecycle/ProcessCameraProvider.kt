// A stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (the camera is a device):
// binds preview use cases to a lifecycle without opening a camera, and tells each preview's surface
// which camera it would show.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<Preview>()

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: Preview) {
        useCases.forEach {
            bound.add(it)
            it.surfaceProvider?.onSurfaceRequested(cameraSelector)
        }
    }

    fun unbindAll() {
        bound.forEach { it.surfaceProvider?.onSurfaceRequested(null) }
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
