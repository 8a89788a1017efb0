/*
 * Measures the single child with the incoming constraints and reports a square layout sized to the
 * child's larger side. PlacementBlock then centers the child inside that square.
 */
package app.donut

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class MeasureSquareLayout : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(receiver: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Square side: the larger of the measured width and height.
        val size = placeable.width.coerceAtLeast(placeable.height)

        // A 40×24 child gives a 40×40 square.
        return receiver.layout(
            size,
            size,
            placementBlock = PlacementBlock(size, placeable)
        )
    }
}
