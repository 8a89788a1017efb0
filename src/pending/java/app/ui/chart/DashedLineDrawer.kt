/*
 * Draws a dashed circle centred in the draw area. Stroke width and the dash and gap lengths are
 * converted from dp to pixels with the scope's density. The radius comes from half the area's
 * width.
 */
package app.ui.chart

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class DashedLineDrawer(
    private val strokeWidth: Dp,
    private val dashOn: Dp,
    private val dashOff: Dp,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(draw: DrawScope) {
        // Only the width is used, so the circle fits vertically only when height is at least
        // width. Example: width 100px and stroke 4px give centre 50 and radius 48, so the stroke's
        // outer edge is at 50.
        val center = draw.size.width / 2f
        val strokeWidthPx = with(draw) { strokeWidth.toPx() }
        // Phase 0 starts the pattern with a dash at the path's start.
        val path = DashPathEffect(
            floatArrayOf(with(draw) { dashOn.toPx() }, with(draw) { dashOff.toPx() }),
            0f
        ).asComposePathEffect()
        val style = Stroke(width = strokeWidthPx, pathEffect = path)
        // The radius is inset by half the stroke so the dashed ring stays inside the bounds.
        draw.drawCircle(
            color = color,
            radius = center - strokeWidthPx / 2f,
            style = style
        )
    }
}
