/*
 * Shows two full-width chips stacked in a column: continue and reload. Each chip sends its click
 * to the matching OverviewFragmentCallbacks method. Only the reload chip depends on uiState. It is
 * disabled while the content state is a BusyState, and the continue chip sets no enabled condition
 * here.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.OverviewFragmentCallbacks
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonStyleHolder
import components.Chip
import de.telnevio.installer.R
import devicemanager.DeviceManagerContentState
import devicemanager.DeviceManagerOverviewUiState
import app.ui.theme.LocalElevation
import app.ui.theme.LocalListIcons

@Composable
fun DeviceManagerOverviewScreenContent(
    actions: OverviewFragmentCallbacks,
    uiState: DeviceManagerOverviewUiState,
) {
    Column {
        Chip(
            onClick = actions::onContinueClick,
            modifier = Modifier.fillMaxWidth(),
            style = LocalElevation.current.defaultStyle(),
            text = stringResource(id = R.string.add_single_devices_continue_button_label)
        )

        // Starts from the shared text-button style with a transparent background, so it reads as a
        // secondary action under the elevated continue chip. Any state implementing BusyState
        // disables it, which blocks repeated reloads while the screen is busy.
        Chip(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.add_single_devices_reload_button_label),
            onClick = actions::onReloadClick,
            icon = LocalListIcons.current.iconArrowBack,
            style = ButtonStyleHolder.instance.textButtonStyle().copy(backgroundColor = Color.Transparent),
            enabled = uiState.contentState !is DeviceManagerContentState.BusyState
        )
    }
}
