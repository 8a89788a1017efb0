/*
 * Draws a donut. The track arc is drawn first, then the progress arc in color on top of it, both
 * with the same stroke width.
 */
package app.donut

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressArcDrawer(
    val trackColor: Color,
    val strokeWidth: Float,
    val color: Color,
    val progress: Float
) : (DrawScope) -> Unit {
    override fun invoke(it: DrawScope) {
        drawDonutArc(it, trackColor, 358.0f, strokeWidth)

        // NaN progress is drawn as 0.
        drawDonutArc(
            it,
            color,
            if (progress.isNaN()) 0.0f else progress,
            strokeWidth
        )
    }
}
