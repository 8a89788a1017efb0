/*
 * Draws a header followed by a vertical list of sub-items, joined on the left by a tree line
 * painted behind the column. The items passed in decide which ids are visible, while a separate
 * displayed list keeps removed items composed so they can animate out. Each item reports its
 * vertical anchor into a shared index-to-y map after layout, and the draw pass reads that map to
 * place the line segments, so drawing relies on a layout pass having run first.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions

/**
 * The line's x position comes from horizontalSpacing and minWidthLines, and the default start
 * padding adds both plus itemSpacing so item content begins to the right of the line and its
 * stubs.
 */
@Composable
fun SmaTreeView(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
    items: List<TreeViewItemState.SubItemContainer> = emptyList(),
    minWidthLines: Dp = LocalDimensions.current.lineWidth,
    minSpaceBetweenLines: Dp = LocalDimensions.current.lineSpacing,
    innerPadding: PaddingValues = PaddingValues(
        start = LocalDimensions.current.horizontalSpacing + minWidthLines + LocalDimensions.current.itemSpacing,
        top = LocalDimensions.current.verticalSpacing,
        bottom = LocalDimensions.current.verticalSpacing
    ),
    treeSpacing: Dp = LocalDimensions.current.itemSpacing
) {
    // Items currently shown, including removed ones that are still animating out
    var expandedItems by remember { mutableStateOf(emptyList<TreeViewItemState.SubItemContainer>()) }
    // Recomputed only when expandedItems is replaced with a new list, which every assignment here
    // does.
    val ids by remember(expandedItems) { mutableStateOf(expandedItems.map { it.id }) }

    // Ids of the items that should be visible
    val rememberedItems by remember(items) { mutableStateOf(items.map { it.id }) }
    // Only ever moves from false to true in this function, because the item effect below combines
    // it with "or".
    val visibleState = remember { mutableStateOf(false) }

    // Runs after every successful composition. New ids are appended at the end of the displayed
    // list, whatever their place in items. For example, displayed [A, B] and items [A, C] gives
    // [A, B, C], and B stays composed only to play its exit animation.
    SideEffect {
        if (rememberedItems.any { it !in ids }) {
            expandedItems = expandedItems + items.filter { it.id !in ids }
        }
    }

    // Runs on first composition and again when the flag flips. It only writes while the flag is
    // false, so it mainly seeds the displayed list with the initial items.
    LaunchedEffect(visibleState.value) {
        if (!visibleState.value) {
            expandedItems = items
        }
    }

    val headerSize = remember { mutableStateOf(IntSize.Zero) }

    // A new empty map is created whenever the displayed count changes. Indices missing from it are
    // skipped when drawing until the next layout fills them.
    val positionsMap = remember(expandedItems.size) { LinkedHashMap<Int, Float>(expandedItems.size) }

    val treeLineColor = LocalColors.current.underline
    val horizontalSpacing = LocalDimensions.current.horizontalSpacing
    Column(
        modifier = Modifier
            .padding(top = innerPadding.calculateTopPadding() - treeSpacing)
            .padding(bottom = innerPadding.calculateBottomPadding())
            .then(modifier)
            .drawBehind {
                // For example, horizontalSpacing 16dp and minWidthLines 2dp put the line's centre
                // at 17dp.
                val lineXCoordinate = (horizontalSpacing + minWidthLines / 2).toPx()
                // The first segment starts one gap below the measured header, not at the top of
                // the column.
                var previousY = headerSize.value.height.toFloat() + minSpaceBetweenLines.toPx()
                expandedItems.forEachIndexed { index, subItem ->
                    val currentY = positionsMap[index] ?: return@forEachIndexed
                    // Items being removed get no segment or stub, so the line runs straight from
                    // the previous kept item to the next one.
                    if (subItem.id !in rememberedItems) return@forEachIndexed
                    drawLine(
                        color = treeLineColor,
                        start = Offset(lineXCoordinate, previousY),
                        end = Offset(lineXCoordinate, currentY),
                        strokeWidth = minWidthLines.toPx(),
                        cap = StrokeCap.Round
                    )
                    // A horizontal stub of horizontalSpacing length points from the line toward
                    // the item at its anchor height.
                    drawLine(
                        color = treeLineColor,
                        start = Offset(lineXCoordinate, currentY),
                        end = Offset(lineXCoordinate + horizontalSpacing.toPx(), currentY),
                        strokeWidth = minWidthLines.toPx(),
                        cap = StrokeCap.Round
                    )
                    // Each next segment starts one gap below this anchor, leaving a break in the
                    // line at every junction.
                    previousY = currentY + minSpaceBetweenLines.toPx()
                }
            }
    ) {
        // Its measured height sets where the tree line starts.
        Column(modifier = Modifier.onSizeChanged { headerSize.value = it }) {
            content()
        }
        expandedItems.forEachIndexed { index, subItem ->
            val localDensity = LocalDensity.current
            // The anchor sits half an item height plus horizontalSpacing below the item's top,
            // e.g. (48dp / 2 + 16dp) at density 2 gives 80px.
            val anchorOffset = with(localDensity) {
                (LocalDimensions.current.itemHeight / 2 + LocalDimensions.current.horizontalSpacing).roundToPx()
            }
            // Removed items use itemPadding here and get treeSpacing back from the spacer inside
            // the animated content.
            val topPadding = if (subItem.id !in rememberedItems) LocalDimensions.current.itemPadding else treeSpacing

            Column(
                modifier = Modifier
                    .padding(
                        start = innerPadding.calculateStartPadding(LocalLayoutDirection.current),
                        top = topPadding,
                        end = innerPadding.calculateEndPadding(LocalLayoutDirection.current)
                    )
                    .onGloballyPositioned { coordinates ->
                        positionsMap[index] = coordinates.positionInParent().y + anchorOffset
                    }
            ) {
                // Top-level overload, not the ColumnScope one
                androidx.compose.animation.AnimatedVisibility(
                    visible = subItem.id in rememberedItems,
                    exit = slideOutVertically(animationSpec = tween(300)) { -it } +
                        shrinkVertically(animationSpec = tween(delayMillis = 300)) +
                        fadeOut()
                ) {
                    Column {
                        if (subItem.id !in rememberedItems) {
                            Spacer(Modifier.height(treeSpacing))
                        }
                        subItem.componentContent()
                    }
                    // Any transition that starts running latches the shared flag to true.
                    LaunchedEffect(transition.isRunning) {
                        visibleState.value = visibleState.value or transition.isRunning
                    }
                }
            }
        }
    }
}
