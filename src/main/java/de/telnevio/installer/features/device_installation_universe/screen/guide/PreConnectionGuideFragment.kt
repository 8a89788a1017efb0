/*
 * Hosts the pre-connection step of the commissioning guide in a Compose view, using the same guide
 * content composable as the during-connection screen. The step from the navigation arguments is
 * passed to the Koin view model. Continue acts only on the first step, where it records a
 * start-commissioning analytics event and opens the location assistance screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.guide

import analytics.event.AnalyticsEvent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs

import guide.GuideState
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep as GuideStep
import guide.GuideState.StepSelected
import guide.PreConnectionGuideContent
import guide.PreConnectionGuideFragmentArgs
import guide.PreConnectionGuideViewModel

import kotlinx.coroutines.launch

import app.navigation2.UniverseNavigationRoute

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Guide fragment shown before the device connection.
 */
class PreConnectionGuideFragment : Fragment() {
    private val navArgs: PreConnectionGuideFragmentArgs by navArgs()

    private val viewModel: PreConnectionGuideViewModel by viewModel {
        // The factory lambda reads navArgs, so the view model can only be built once the
        // fragment's arguments are set; its first access happens inside the composition.
        parametersOf(navArgs.currentStep)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view rather than with the fragment
            // itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Here the state flow is stepState, which the continue handler also reads directly
                // so it acts on the state at click time.
                val uiState = viewModel.stepState.collectAsStateWithLifecycle()

                PreConnectionGuideContent(
                    state = uiState.value,
                    onBackClick = {
                        viewModel.guideRepository.showOverviewScreen()
                    },
                    onContinueClick = {
                        when (val currentState = viewModel.stepState.value) {
                            is GuideState.StepSelected -> when (currentState.selectedStep) {
                                GuideStep.First -> {
                                    // The tracking call is launched in viewModelScope, and the
                                    // navigation below does not wait for it. The screen change is
                                    // never delayed by analytics, and the event can still be sent
                                    // after this view is gone.
                                    viewModel.viewModelScope.launch {
                                        viewModel.trackingInteractor.invoke(
                                            AnalyticsEvent.CommissioningEvent.StartCommissioning(),
                                        )
                                    }

                                    viewModel.guideRepository.showScreen(
                                        UniverseNavigationRoute.LocationAssistanceRoute.LocationAssistanceScreen,
                                    )
                                }
                                // Continue has no effect for these steps on this screen, and back
                                // still returns to the overview.
                                GuideStep.Second,
                                GuideStep.Third,
                                -> {
                                    // Nothing to do for these steps
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}
