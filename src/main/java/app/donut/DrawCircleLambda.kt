/*
 * A drawing function for a DrawScope: it paints a rounded rectangle over the whole area, then a
 * circle. The rectangle's color and the circle's horizontal position are read from State on every
 * call.
 */
package app.donut

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DrawCircleLambda(
    private val alphaState: State<Color>,
    private val size: Dp,
    private val useStartColor: Boolean,
    private val startColor: Color,
    private val endColor: Color,
    private val strokeWidth: Dp,
    private val sweepAngleState: State<Float>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Inside with(drawScope), a plain size would mean the DrawScope's pixel size, so the
        // constructor's Dp size is qualified with this@DrawCircleLambda. The value of
        // sweepAngleState is used directly as the circle's x coordinate in pixels.
        with(drawScope) {
            // Draw the rounded background
            drawRoundRect(
                color = alphaState.value,
                cornerRadius = CornerRadius(
                    this@DrawCircleLambda.size.toPx(),
                    this@DrawCircleLambda.size.toPx()
                )
            )

            // Draw the circle at the current horizontal position, vertically centered
            drawCircle(
                color = if (useStartColor) startColor else endColor,
                radius = strokeWidth.toPx(),
                center = Offset(sweepAngleState.value, drawScope.size.height / 2)
            )
        }
    }
}
