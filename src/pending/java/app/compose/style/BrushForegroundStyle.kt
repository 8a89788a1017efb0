/*
 * Text foreground style that paints with a shader brush at a given alpha. Its color is always
 * Color.Unspecified, so the brush, not a solid color, sets the paint.
 */
package app.compose.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.style.TextForegroundStyle

internal class BrushForegroundStyle(
    override val brush: ShaderBrush,
    override val alpha: Float,
    ) : TextForegroundStyle {

    override val color: Color
        get() = Color.Unspecified

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushForegroundStyle) return false

        if (brush != other.brush) return false
        // compareTo counts NaN as equal to NaN, unlike ==, and Float's hashCode treats NaN the
        // same way, so equal styles still hash alike.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
