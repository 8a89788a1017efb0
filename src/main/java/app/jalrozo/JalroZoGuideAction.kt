package app.jalrozo

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep

/** Navigation (generated-args form) to the guide at the given commissioning step, from the web UI: action action_connectionWebUiFragment_to_guideFragment. */
data class JalroZoGuideAction(
    val currentStep: CommissioningStep = CommissioningStep.Second,
) : NavDirections {
    override val actionId: Int get() = R.id.action_connectionWebUiFragment_to_guideFragment

    override val arguments get() = bundleOf("currentStep" to currentStep)
}
