/*
 * Navigation directions from the connection overview to the web UI. They carry the connection
 * config and commissioning mode so the web UI screen gets the same connection.
 */
package app.jalrozo

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode

/** Navigation (generated-args form) to the device's web UI, from the connection overview: action action_universeBrareDexFragment_to_connectionWebUiFragment. */
data class JalroZoConnectionAction(
    val connectionConfig: DeviceConnectionConfig,
    val commissioningMode: UniverseCommissioningMode,
) : NavDirections {
    override val actionId: Int get() = R.id.action_universeBrareDexFragment_to_connectionWebUiFragment

    /**
     * Both values go in under their property names. bundleOf throws at navigation time if either
     * type cannot be stored in a Bundle.
     */
    override val arguments get() = bundleOf("connectionConfig" to connectionConfig, "commissioningMode" to commissioningMode)
}
