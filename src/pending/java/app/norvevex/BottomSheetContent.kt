/*
 * Draws a bottom sheet body as a horizontally padded column: an optional title produced by
 * content, then extraContent inside a Box, then a trailing spacer. Both lambdas receive the last
 * visible state read from stateHolder, so replacing that state changes what they get on the next
 * composition.
 */
package app.norvevex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme
import layout.TreeViewScope

internal class BottomSheetContent(
    private val content: (Any?, Composer, Int) -> String?,
    private val flags: Int,
    private val stateHolder: MutableState<GenericSheetState<Any?>>,
    private val extraContent: ComposableLambda
) : (TreeViewScope, Composer, Int) -> Unit {
    override fun invoke(scope: TreeViewScope, composer: Composer, changed: Int) {
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.LocalDimensions.current.getCornerRadius())
        ) {
            val lastVisibleState = stateHolder.value.lastVisibleState
            // Only bit 3 of flags is passed on as the changed mask. For example, flags 0b1010
            // gives 0b1000, and flags 0b0111 gives 0.
            val title = content(lastVisibleState, composer, flags and 0b1000)
            // A null or empty title drops both the text and its spacer, which leaves the Box first
            // in the column.
            if (!title.isNullOrEmpty()) {
                SmaText(
                    modifier = Modifier.testTag("sma_bottom_sheet.title"),
                    text = title,
                    style = AppTheme.LocalTypography.current.titleStyle
                )
                Spacer(modifier = Modifier.height(AppTheme.LocalDimensions.current.getTitleSpacing()))
            }
            Box(modifier = scope.align(Modifier, show = false)) {
                extraContent(stateHolder.value.lastVisibleState, composer, flags and 0b1000)
            }
            Spacer(modifier = Modifier.size(AppTheme.LocalDimensions.current.getCornerRadius()))
        }
    }
}
