package guide

import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep

/**
 * Internal class that describes pre connection guide states.
 */
internal sealed class GuideState {
    /**
     * Represents a state when step is selected.
     *
     * @param selectedStep The current selected step.
     */
    data class StepSelected(val selectedStep: CommissioningStep) : GuideState()
}
