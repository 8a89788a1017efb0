/*
 * Draws the settings top bar's back arrow as an icon button that runs the given callback when
 * tapped.
 */
package settings.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The settings top bar's back arrow, in [tint], calling [onBackClick]. */
@Composable
fun BackNavigationIcon(onBackClick: () -> Unit, tint: Color) {
    IconButton(onClick = onBackClick) {
        // The null content description gives the icon no spoken label of its own, and the
        // auto-mirrored arrow flips in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = tint)
    }
}
