/*
 * Centers a measured child inside a square of side size. Each axis gets half of the leftover
 * space, rounded, so size 40 and width 25 give x = 8.
 */
package app.donut

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class PlacementBlock(val size: Int, val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(receiver: Placeable.PlacementScope) {
        with(receiver) {
            placeable.placeRelative(
                ((size - placeable.width) * 0.5).roundToInt(),
                ((size - placeable.height) * 0.5).roundToInt()
            )
        }
    }
}
