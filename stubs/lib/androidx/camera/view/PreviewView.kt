/*
 * Stands in for CameraX view (androidx.camera:camera-view, PreviewView), which no registry here
 * serves: the preview's place in the layout and its surface provider; with no camera here it stays
 * empty.
 */
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}
}
