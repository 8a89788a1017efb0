package app.customerassistance

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep

/** Navigation (generated-args form) to the guide at the given commissioning step, from the init screen: action action_universeInitFragment_to_guideFragment. */
data class GuideModeAction(
    val commissioningStep: CommissioningStep = CommissioningStep.First,
) : NavDirections {
    override val actionId: Int get() = R.id.action_universeInitFragment_to_guideFragment

    // the guide reads its step as the argument currentStep (guide.PreConnectionGuideFragmentArgs)
    override val arguments get() = bundleOf("currentStep" to commissioningStep)
}
