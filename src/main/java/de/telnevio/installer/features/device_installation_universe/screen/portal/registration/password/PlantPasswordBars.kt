package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import app.donut.Chip
import app.ui.theme.AppTheme
import de.telnevio.installer.R
import installer.ui.TopAppBar
import uistate.ViewModelCallbacks

/**
 * The step's top bar (EldeTorPlantPasswordScreen's): the registration's title, back (onStart) and
 * close (onStop).
 */
@Composable
fun PlantPasswordTopBar(clickListener: PlantPasswordClickListener) =
    TopAppBar(
        title = stringResource(R.string.portal_registration_preparation_title),
        onNavigationClick = clickListener::onStart,
        onActionClick = clickListener::onStop,
    )

/**
 * The step's button: the focus is cleared, then the form is submitted.
 */
@Composable
fun PlantPasswordBottomBar(uiState: ViewModelCallbacks, focusManager: FocusManager, clickListener: PlantPasswordClickListener) =
    Chip(
        style = AppTheme.elevationLocal.current.defaultStyle(),
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.connection_overview_continue),
        onClick = {
            focusManager.clearFocus(false)
            clickListener.onSubmitClick(uiState)
        },
    )
