/*
 * Draws tree connector lines beneath a tree's content: for each recorded node position, in the
 * map's insertion order, a path runs down from a fixed x to the node's y plus its indent, then
 * across to the node's x.
 */
package treeview

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemState

private fun Modifier.TreeConnectorDrawer(
    positions: LinkedHashMap<Int, Pair<Offset, Int>>,
    lineWidth: Dp,
    offsetX: Dp,
    lineColor: Color,
    cornerRadius: Dp,
    expandedIds: MutableState<List<TreeViewItemState.Item>>,
    selectedIds: MutableState<List<String>>,
    lineColorState: MutableState<IntSize>,
): Modifier {
    return this.drawWithContent {
        // The map's iteration order, not its Int keys, decides which expandedIds entry each index
        // is checked against.
        positions.values.forEachIndexed { index, (coordinate, indent) ->

            val isVisible = if (index < 0 || index >= expandedIds.value.size) true else {
                // A line is drawn when the index lies beyond expandedIds or when that item's id is
                // in selectedIds; with two expanded items, a third position is drawn regardless.
                selectedIds.value.contains(expandedIds.value[index].id)
            }

            if (isVisible) {
                // A node whose top is at 40px and whose centered indent is 24 gets its line at
                // 64px.
                val lineY = coordinate.y + indent
                // The x is half the line width plus offsetX, so 2dp and 8dp give 9dp.
                val widthPx = (lineWidth / 2 + offsetX).toPx()
                // Vertical segment down to the node's level, then a horizontal one to the node
                Path().apply {
                    reset()
                    moveTo(widthPx, lineColorState.value.height.toFloat())
                    lineTo(widthPx, lineY)
                    lineTo(coordinate.x, lineY)
                }.also {
                    drawPath(
                        path = it,
                        color = lineColor,
                        style = Stroke(
                            width = lineWidth.toPx(),
                            cap = StrokeCap.Square,
                            pathEffect = PathEffect.cornerPathEffect(
                                cornerRadius.toPx()
                            )
                        )
                    )
                }
            }
        }
        // Content is drawn last so that it covers the lines.
        drawContent()
    }
}
