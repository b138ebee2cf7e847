// A stand-in for CameraX's androidx.camera.view.PreviewView (the camera is a device): a plain surface
// that shows a solid colour while a camera is bound to it and stays blank otherwise.
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The camera feeding this view, or null when none is bound. */
    var cameraSelector: CameraSelector? = null
        private set

    val surfaceProvider = Preview.SurfaceProvider { selector ->
        cameraSelector = selector
        setBackgroundColor(if (selector == null) Color.TRANSPARENT else Color.DKGRAY)
    }
}
