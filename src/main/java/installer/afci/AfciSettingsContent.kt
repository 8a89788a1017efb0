package installer.afci

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.donut.Chip
import app.ui.theme.AppTheme
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsContentClickListener
import androidx.compose.ui.res.stringResource

/**
 * The bottom bar of the AFCI settings screen: a full-width chip in the theme's default button style
 * that saves the selection.
 */
class AfciSettingsContent(
    @JvmField val settings: AfciSettingsContentClickListener,
) {
    @Composable
    operator fun invoke() {
        val fill = Modifier.fillMaxWidth()
        val a = stringResource(R.string.config_continue)
        val style = AppTheme.elevationLocal.current.defaultStyle()
        // The click action is rebuilt only when the listener instance changes.
        val onClick = remember(settings) { AfciDismissAction(settings) }
        Chip(style, fill, a, null, true, onClick)
    }
}
