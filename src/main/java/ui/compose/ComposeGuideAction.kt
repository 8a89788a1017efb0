package ui.compose

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep

/** Navigation (generated-args form) to the guide at the given commissioning step, from the power class screen: action action_norleToClassFragment_to_guideFragment. */
data class ComposeGuideAction(
    val currentStep: CommissioningStep = CommissioningStep.Second,
) : NavDirections {
    override val actionId: Int get() = R.id.action_norleToClassFragment_to_guideFragment

    override val arguments get() = bundleOf("currentStep" to currentStep)
}
