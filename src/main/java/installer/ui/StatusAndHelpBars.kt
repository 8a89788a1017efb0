/*
 * Two small Compose pieces for installer screens: a status line with an optional subtext beneath
 * it, and a centred top app bar with a help button at the start and an optional close button at
 * the end. Neither holds state, so the caller supplies the texts, colours and click handlers on
 * each composition.
 */
package installer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/** A status ([StatusIconText]) in [textColor] / [statusTextColor], with an optional [subtextText] below in [subtextColor]. */
@Composable
fun StatusIconText(
    statusText: String,
    icon: StatusIconType,
    subtextText: String? = null,
    textColor: Color = Color.Unspecified,
    statusTextColor: Color = Color.Unspecified,
    subtextColor: Color = Color.Unspecified,
) {
    Column {
        // textColor wins whenever it is set, and statusTextColor is used only when textColor is
        // Color.Unspecified; with both left at the default, the inner overload gets
        // Color.Unspecified.
        StatusIconText(statusText, icon, resourceColor = if (textColor != Color.Unspecified) textColor else statusTextColor)
        // A null subtext draws nothing, but an empty string still adds a Text.
        subtextText?.let { Text(it, color = subtextColor) }
    }
}

/** The top bar of a screen with a [title], a help button and a close button (none while [onCloseClick] is null). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(onCloseClick: (() -> Unit)?, title: String, onHelpClick: () -> Unit) {
    CenterAlignedTopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onHelpClick, modifier = Modifier.testTag("top_app_bar.help")) { Icon(Icons.Filled.Info, contentDescription = null) }
        },
        actions = {
            onCloseClick?.let {
                IconButton(onClick = it, modifier = Modifier.testTag("top_app_bar.close")) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        },
    )
}
