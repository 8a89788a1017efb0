/*
 * Builds an expandable tree node whose header card shows a title, subtitle, icon and a dropdown
 * selector. It does this by delegating to the SmaTreeView overload that takes isExpanded and a
 * content lambda. Expansion state stays with the caller and is changed in this function only
 * through onToggleExpanded.
 */
package installer.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.DropdownSelectorUnit
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeNode

@Composable
fun SmaTreeView(
    title: String,
    subtitle: String,
    icon: Painter,
    isExpanded: Boolean,
    onToggleExpanded: () -> Unit,
    dropdownSelectorValue: String,
    dropdownSelectorLabel: String,
    dropdownSelectorEnabled: Boolean,
    onValueSelected: (String) -> Unit,
    expandedContent: @Composable () -> Unit,
) {
    SmaTreeView(
        isExpanded = isExpanded,
    ) {
        // The tag lets UI tests locate the header card as sma_drop_down_card.header.
        val headerCardTag = Modifier.testTag("sma_drop_down_card.header")
        // A click on the selector and a menu dismissal each call onToggleExpanded, so a click
        // followed by a dismissal flips the state twice, for example false to true and back to
        // false; chosen values are reported only through onValueSelected.
        DropdownSelectorUnit(
            title = title,
            subtitle = subtitle,
            content = TreeNode.Expandable(expandedContent, TreeNode.Mode.Default),
            modifier = headerCardTag,
            icon = icon,
            trailingContent = {
                SmaDropdownSelector(
                    value = dropdownSelectorValue,
                    onValueChange = onValueSelected,
                    label = dropdownSelectorLabel,
                    isEnabled = dropdownSelectorEnabled,
                    onClick = { onToggleExpanded() },
                    onMenuDismissed = { onToggleExpanded() },
                )
            },
        )
    }
}
