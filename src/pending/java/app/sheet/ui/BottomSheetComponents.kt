/*
 * Provides the parts of a bottom sheet header: a small rounded, colored bar and a column that
 * centers its children horizontally. Every default size, padding and color is read from the
 * theme's composition locals where the function is called, so the defaults follow the theme in
 * effect there. Each part carries a fixed test tag that UI tests can find.
 */
package app.sheet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import Y8.AppColors
import app.ui.theme.AppTheme

/**
 * Components used in the bottom sheet UI.
 *
 * This file contains components used in the bottom sheet UI, such as the drag handle and its container layout.
 */
object BottomSheetComponents {
    /**
     * Draws the handle as a fixed-size box; passing width, height, shape or color replaces the
     * themed default for that value.
     */
    @Suppress("FunctionName")
    @Composable
    fun DragHandle(
        modifier: Modifier = Modifier,
        width: Dp = AppTheme.dimensionsLocal.current.xlSpacing,
        height: Dp = AppTheme.dimensionsLocal.current.xxlSpacing,
        shape: RoundedCornerShape = RoundedCornerShape(
            AppTheme.dimensionsLocal.current.cornerRadius
        ),
        color: Color = AppColors.lightColorsLocal.current.dragHandle
    ) {
        // The clip comes before the background, so the rectangular fill is cut to the rounded
        // shape. The caller's modifier is chained last, so any size it adds is bounded by the
        // width and height set earlier.
        Box(
            modifier = Modifier
                .width(width)
                .height(height)
                .clip(shape)
                .background(
                    color = color,
                    shape = RectangleShape
                )
                .testTag("sma_bottom_sheet.drag_handle")
                .then(modifier)
        )
    }

    /**
     * Lays out its content in a column with themed top and bottom padding; it takes no modifier,
     * so callers can change only the two paddings.
     */
    @Suppress("FunctionName")
    @Composable
    fun SheetContainer(
        topPadding: Dp = AppTheme.dimensionsLocal.current.mediumPadding,
        bottomPadding: Dp = AppTheme.dimensionsLocal.current.mediumPadding,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // The minimum width keeps the column at least largePadding wide when its content is
        // narrower; children stack from the top.
        Column(
            modifier = Modifier
                .widthIn(
                    min = AppTheme.dimensionsLocal.current.largePadding
                )
                .padding(
                    top = topPadding,
                    bottom = bottomPadding
                )
                .testTag("sma_bottom_sheet.drag_handle_layout"),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            content = content
        )
    }
}
