package app.navigation.args

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.installer.R

/** Navigation (generated-args form) to the WelbeDex settings, from the system overview: action action_universeConfigurationFragment_to_welbeDexSettingsFragment. */
data class WelbeDexSettingsAction(
    val isEnergyMeterAvailable: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.action_universeConfigurationFragment_to_welbeDexSettingsFragment

    override val arguments get() = bundleOf("isEnergyMeterAvailable" to isEnergyMeterAvailable)
}
