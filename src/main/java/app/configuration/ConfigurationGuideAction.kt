package app.configuration

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep

/** Navigation (generated-args form) to the guide at the given commissioning step, from the system overview: action action_universeConfigurationFragment_to_configurationGuideFragment. */
data class ConfigurationGuideAction(
    val currentStep: CommissioningStep = CommissioningStep.Second,
) : NavDirections {
    override val actionId: Int get() = R.id.action_universeConfigurationFragment_to_configurationGuideFragment

    override val arguments get() = bundleOf("currentStep" to currentStep)
}
