/*
 * Draws the full-width primary continue chip whose label follows the loaded configuration and
 * whose tap submits through the fragment's view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalButtonStyles
import app.welbedex.WelbeDexSettingsUiState
import components.Chip
import de.telnevio.installer.R

@Composable
internal fun WelbeDexBottomBar(item: WelbeDexSettingsUiState, actions: WelbeDexSettingsActions) {
    // The local copy lets the is-check below smart-cast it to ConfigHolder.
    val contentState = item.contentState
    // Every other state, loading or errors included, gets the continue-without label.
    val textRes = if (contentState is WelbeDexState.ConfigHolder && contentState.config.isWelbeDexEnabled) R.string.config_continue else R.string.energy_management_continue_without
    // Keyed on item too, so each new ui state rebuilds the lambda.
    val onClick = remember(actions, item) { { actions.fragment.viewModel.submittable.submit() } }
    Chip(
        modifier = Modifier.fillMaxWidth().testTag("energy_management.continue_button"),
        style = LocalButtonStyles.current.primary(),
        title = stringResource(textRes),
        onClick = onClick,
    )
}
