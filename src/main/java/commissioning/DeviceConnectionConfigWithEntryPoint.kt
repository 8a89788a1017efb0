/*
 * Pairs a device connection configuration with the commissioning entry point it belongs to, as one
 * immutable value.
 */
package commissioning

import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.entity.UniverseCommissioningEntryPoint

data class DeviceConnectionConfigWithEntryPoint(
    val connectionConfig: DeviceConnectionConfig,
    val entryPoint: UniverseCommissioningEntryPoint
)
