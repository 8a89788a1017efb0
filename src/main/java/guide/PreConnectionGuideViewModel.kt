/*
 * Holds the guide's screen state for the UI, seeded from the step passed in at construction.
 */
package guide

import androidx.lifecycle.ViewModel

import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep

import guide.GuideState.StepSelected

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import app.navigation2.ScreenNavigator2

import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase

internal class PreConnectionGuideViewModel(
    currentStep: CommissioningStep,
    val guideRepository: ScreenNavigator2,
    val trackingInteractor: TrackEventOncePerHistoryUseCase,
) : ViewModel() {
    /**
     * The mutable flow is not kept, so this state stays at its initial StepSelected value for the
     * ViewModel's lifetime.
     */
    val stepState: StateFlow<GuideState> = MutableStateFlow(StepSelected(currentStep)).asStateFlow()
}
