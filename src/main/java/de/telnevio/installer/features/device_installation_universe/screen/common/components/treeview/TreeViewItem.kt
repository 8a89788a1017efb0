package de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.telnevio.installer.R

/** What a tree row does at its end (the grid phase screen's rows). */
sealed interface TreeViewItemAction {
    enum class ExpandState { Collapsed, Expanded }

    /** The row opens and closes its content; [trailingContent] is drawn at its end. */
    data class Expandable(val trailingContent: (@Composable () -> Unit)?, val initialState: ExpandState) : TreeViewItemAction
}

/** A device row of a tree view: icon, title, subtitle; tapping it shows or hides [content]. */
@Composable
fun TreeViewItem(
    title: String,
    subtitle: String,
    action: TreeViewItemAction,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    content: @Composable () -> Unit,
) {
    val expandable = action as? TreeViewItemAction.Expandable
    var expanded by rememberSaveable { mutableStateOf(expandable?.initialState == TreeViewItemAction.ExpandState.Expanded) }
    Column(modifier.padding(top = 12.dp)) {
        Row(Modifier.clickable { expanded = !expanded }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            icon?.let { Image(it, contentDescription = null, modifier = Modifier.size(40.dp)) }
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(title)
                Text(subtitle)
            }
            expandable?.trailingContent?.invoke()
        }
        if (expanded || expandable == null) content()
    }
}

/** The system manager's badge at the end of its row. */
@Composable
fun SystemManagerBadge() {
    Text(stringResource(R.string.grid_phase_system_manager))
}
