package imagecache

import android.content.res.Resources
import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

/**
 * Simple cache of image vector entries keyed by theme and id, held through weak references.
 */
class ImageVectorCache {
    data class Key(val theme: Resources.Theme, val id: Int)
    data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)

    /**
     * Only the values are weak. A cleared entry leaves its key in the map, and that key still
     * holds its Theme strongly.
     */
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()
}
