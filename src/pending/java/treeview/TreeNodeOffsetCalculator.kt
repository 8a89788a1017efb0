/*
 * Records a tree node's offset within its parent and a y indent chosen by its Indent kind, storing
 * both in the shared map under the node's index on every global positioning.
 */
package treeview

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemState
import kotlin.math.roundToInt

private fun Modifier.TreeNodeOffsetCalculator(
    node: TreeViewItemState.Item,
    density: Density,
    indentPx: Int,
    positions: LinkedHashMap<Int, Pair<Offset, Int>>,
    index: Int,
): Modifier {
    return this then Modifier.onGloballyPositioned { coordinates ->
        val offset = coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero
        // Centered gives half the node's height, so 48px gives 24; Fixed uses indentPx; Root and
        // Scaled both give 0.
        val indent = when (node.indent) {
            is TreeViewItemState.Indent.Centered -> coordinates.size.height / 2
            is TreeViewItemState.Indent.Fixed -> indentPx
            is TreeViewItemState.Indent.Root -> with(density) { 0.dp.roundToPx() }
            is TreeViewItemState.Indent.Scaled -> (coordinates.size.height * 0f).roundToInt()
        }
        positions[index] = offset to indent
    }
}
