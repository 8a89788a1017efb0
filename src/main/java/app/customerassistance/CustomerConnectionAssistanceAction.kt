package app.customerassistance

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode

/** Navigation (generated-args form) to the connection assistance for the given mode, from the init screen: action action_universeInitFragment_to_customerConnectionAssistanceFragment. */
data class CustomerConnectionAssistanceAction(
    val commissioningMode: UniverseCommissioningMode,
) : NavDirections {
    override val actionId: Int get() = R.id.action_universeInitFragment_to_customerConnectionAssistanceFragment

    override val arguments get() = bundleOf("commissioningMode" to commissioningMode)
}
