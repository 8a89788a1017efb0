package de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A device row of a tree view (the power class screen's): [leftIcon], [label] over
 * [secondaryLabel], the badge of a [TreeViewItemState.Collapsed] row (the content of an
 * [TreeViewItemState.Expandable] one) at its end, and [trailingContent] below.
 */
@Composable
fun TreeViewItem(
    label: String,
    secondaryLabel: String,
    state: TreeViewItemState,
    modifier: Modifier = Modifier,
    leftIcon: Painter? = null,
    trailingContent: @Composable () -> Unit = {},
) {
    Column(modifier.padding(vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            leftIcon?.let { Image(it, contentDescription = null, modifier = Modifier.size(40.dp)) }
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(label)
                Text(secondaryLabel)
            }
            (state as? TreeViewItemState.Collapsed)?.badge?.invoke()
            (state as? TreeViewItemState.Expandable)?.trailingContent?.invoke()
        }
        trailingContent()
    }
}
