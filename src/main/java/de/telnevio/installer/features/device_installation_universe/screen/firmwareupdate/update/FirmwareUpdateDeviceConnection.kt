package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import app.navigation2.ScreenNavigator2
import connection.ReconnectDeviceUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The device connection as the screen's actions use it (FirmwareUpdateActions and
 * FirmwareUpdateRetryActions): back and close end the connection and leave the installation, retry
 * connects again.
 */
class FirmwareUpdateDeviceConnection(
    private val connection: ReconnectDeviceUseCase,
    private val navigator: ScreenNavigator2,
    private val scope: CoroutineScope,
) {
    fun disconnect() {
        connection.disconnect()
        navigator.exit()
    }

    fun reconnect() {
        scope.launch { connection() }
    }
}
