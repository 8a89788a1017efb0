/*
 * Composable content that places a drag handle and a close icon in a constraint layout scope. Each
 * call first writes the refresh trigger, resets the scope and creates two references. It then
 * attaches the handle with centre constraints and the icon with bottom constraints. The icon is
 * clickable, shows an unbounded ripple and calls onCloseClick.
 */
package de.telnevio.apps.android.compose.ui.component.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import constraintlayout.ConstraintLayoutScope
import handle.DragHandle
import app.sheet.ui.DragHandleBottomConstraints
import app.sheet.ui.DragHandleCenterConstraints
import androidx.compose.material3.Icon
import app.ui.theme.AppTheme

internal class CloseIconContent(
    private val refreshTrigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onDismissRequest: () -> Unit,
    private val onCloseClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only the write matters here, since Unit carries no data.
        refreshTrigger.value = Unit
        // The reset comes before createRefs, so each call creates the two references against a
        // cleared scope.
        scope.reset()
        val (dragHandle, closeIcon) = scope.createRefs()
        // remember keeps the same constraint object across recompositions instead of looking it up
        // again.
        val dragHandleCenterConstraints = remember { DragHandleCenterConstraints }
        DragHandle(ConstraintLayoutScope.ConstrainAsModifier(dragHandle, dragHandleCenterConstraints))
        val dragHandleBottomConstraints = remember { DragHandleBottomConstraints }
        val closeIconPosition = ConstraintLayoutScope.ConstrainAsModifier(closeIcon, dragHandleBottomConstraints)
        // The interaction source is remembered so the ripple keeps its press state when the
        // content recomposes.
        val interactionSource = remember { MutableInteractionSource() }
        // The test tag lets UI tests find the close icon, since it has no content description.
        val closeIconModifier = closeIconPosition
            .clickable(
                interactionSource,
                ripple(bounded = false),
                onClick = onCloseClick
            )
            .testTag("sma_bottom_sheet.close_icon")
        // With a null contentDescription, accessibility services get no label for this icon.
        Icon(
            AppTheme.localIcons.current.close,
            contentDescription = null,
            modifier = closeIconModifier
        )
    }
}
