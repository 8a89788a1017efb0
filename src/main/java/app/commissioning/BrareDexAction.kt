/*
 * Carries the connection config and commissioning mode to the connection overview: the navigation
 * component picks the action by actionId and hands arguments to the destination as its Bundle.
 */
package app.commissioning

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode

/** Navigation (generated-args form) to the connection overview of the connected device: action action_customerConnectionAssistanceFragment_to_universeBrareDexFragment. */
data class BrareDexAction(
    val connectionConfig: DeviceConnectionConfig,
    val commissioningMode: UniverseCommissioningMode,
) : NavDirections {
    override val actionId: Int get() = R.id.action_customerConnectionAssistanceFragment_to_universeBrareDexFragment

    /**
     * These keys must match the destination's argument names; the mode travels as
     * universeCommissioningMode, not under its property name.
     */
    override val arguments get() = bundleOf("connectionConfig" to connectionConfig, "universeCommissioningMode" to commissioningMode)
}
