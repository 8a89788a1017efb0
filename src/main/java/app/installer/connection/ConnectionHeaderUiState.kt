/*
 * Holds what a connection header shows: an optional serial number, device name and image
 * identifier, plus a connection status that is never null.
 */
package app.installer.connection

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus

data class ConnectionHeaderUiState(
    val serialNumber: String?,
    val deviceName: String?,
    val deviceImageIdentifier: ImageIdentifier?,
    val connectionStatus: UiDeviceConnectionStatus,
)
