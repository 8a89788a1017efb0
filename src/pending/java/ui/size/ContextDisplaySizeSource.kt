/*
 * Reports a square size whose sides both equal the display's longer pixel edge.
 */
package ui.size

import android.content.Context
import kotlin.math.max

internal data class ContextDisplaySizeSource(private val context: Context) : SizeSource {
    override suspend fun measure(): Size {
        val displayMetrics = context.resources.displayMetrics
        // A 1080x2400 display gives 2400 either way up.
        val maxEdgePx = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = Dimension.AdditionalContent(maxEdgePx)
        return Size(width = dimension, height = dimension)
    }
}
