package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.Chip
import app.ui.theme.AppTheme
import de.telnevio.installer.R
import installer.ui.TopAppBar
import passwordstate.PasswordScreenUiState

/**
 * The screen's top bar (DeviceManagerPasswordScreen's): the screen's title; the callbacks have no
 * back or close of their own.
 */
@Composable
fun DeviceManagerPasswordTopBar(contentClickListener: DeviceManagerPasswordCallbacks) =
    TopAppBar(title = stringResource(R.string.device_manager_password_title), onNavigationClick = null, onActionClick = null)

/**
 * The screen's button: the focus is cleared, then the form is confirmed.
 */
@Composable
fun DeviceManagerPasswordBottomBar(focusManager: FocusManager, contentClickListener: DeviceManagerPasswordCallbacks, uiState: PasswordScreenUiState) =
    Chip(
        style = AppTheme.elevationLocal.current.defaultStyle(),
        modifier = Modifier.fillMaxWidth().testTag("device_manager_password.continue_button"),
        label = stringResource(R.string.device_manager_overview_continue),
        onClick = {
            focusManager.clearFocus(false)
            contentClickListener.updateErrorState(uiState)
        },
    )
