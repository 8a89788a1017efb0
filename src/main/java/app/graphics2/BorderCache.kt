/*
 * Mutable holder for a bitmap, the canvas and draw scope used with it, and a border path. Every
 * field starts as null and can be replaced in place.
 */
package app.graphics2

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

data class BorderCache(
    var imageBitmap: ImageBitmap? = null, var canvas: Canvas? = null, var canvasDrawScope: CanvasDrawScope? = null, var borderPath: Path? = null
)
