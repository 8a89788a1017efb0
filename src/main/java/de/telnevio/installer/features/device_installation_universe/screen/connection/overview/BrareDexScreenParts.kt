/*
 * Holds the connection overview's two composables: a top bar wired to the back and close
 * callbacks, and a column for the device header followed by the state's body. The title comes in
 * as a parameter. The device fields and connection status come from state.contentState.device, and
 * the body is passed to DataContent together with the same callbacks object.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.braredex.UniverseBrareDexUiState as BrareDexUiState
import app.ui.theme.LocalTypography
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import installer.ui.TopAppBar

/** The connection overview's top bar: back, and close (leaves the installation). */
@Composable
fun BrareDexTopBar(state: BrareDexUiState, callbacks: BrareDexCallbacks) {
    // No title is passed to the bar here; the overview's title is drawn by BrareDexContent.
    TopAppBar(
        modifier = Modifier.testTag("connection_overview.top_app_bar"),
        onNavigationClick = callbacks::onBackClick,
        onActionClick = callbacks::onCloseClick,
    )
}

/**
 * The connection overview's content: the [title], the device (its name,
 * else its serial number, the serial number and the connection status) and the body of the state.
 */
@Composable
fun BrareDexContent(title: String, state: BrareDexUiState, callbacks: BrareDexCallbacks) {
    // header is the device part of the content state; both the name and the status lines read from
    // it.
    val header = state.contentState.device
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = LocalTypography.current.title, modifier = Modifier.testTag("connection_overview.title"))
        // A device with no name shows its serial number, so in that case the serial number appears
        // twice.
        Text(header.deviceInfo.deviceName ?: header.deviceInfo.serialNumber, modifier = Modifier.testTag("connection_overview.device_name"))
        Text(header.deviceInfo.serialNumber, modifier = Modifier.testTag("connection_overview.serial_number"))
        Text(
            stringResource(
                if (header.connectionStatus == UiDeviceConnectionStatus.Connected) R.string.connection_overview_status_connected
                else R.string.connection_overview_status_connecting,
            ),
            modifier = Modifier.testTag("connection_overview.connection_status"),
        )
        // The body is drawn last, below the device lines, and gets the same callbacks for its
        // login and connection events.
        DataContent(state.contentState.bodyState, callbacks)
    }
}
