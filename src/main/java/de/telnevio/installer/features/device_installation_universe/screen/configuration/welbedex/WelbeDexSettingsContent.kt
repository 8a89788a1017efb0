package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.R
import installer.ui.TopAppBar

/**
 * Builds the top app bar for energy-management settings with back and close callbacks remembered
 * across recompositions.
 */
@Composable
internal fun WelbeDexTopBar(actions: WelbeDexSettingsActions) {
    // remembered callbacks are recreated only when the actions change
    val onBack = remember(actions) { BackClickReference(actions) }
    // The close button asks whether to close the installation (showHelpSheet).
    val onClose = remember(actions) { HelpSheetReference(actions) }
    TopAppBar(title = stringResource(R.string.energy_management_settings_title), onNavigationClick = onBack, onActionClick = onClose)
}
