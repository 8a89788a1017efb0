/*
 * View model that exposes the guide state as a StateFlow that starts at the given step; it also
 * holds a navigator and a commissioning tracker for callers.
 */
package guide

import androidx.lifecycle.ViewModel
import app.navigation2.ScreenNavigator2
import app.session3.CommissioningTracker
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class GuideViewModel(
    currentStep: CommissioningStep,
    public val guideRepository: ScreenNavigator2,
    public val tracker: CommissioningTracker,
) : ViewModel() {

    /**
     * The mutable flow is not kept, so the state stays on the constructor's step.
     */
    public val uiState: StateFlow<GuideState> =
        MutableStateFlow<GuideState>(GuideState.StepSelected(currentStep)).asStateFlow()
}
