/*
 * Hosts the during-connection step of the commissioning guide in a Compose view. Back returns to
 * the overview, and continue acts on the step held in the view model state. The step comes from
 * the navigation arguments and is handed to the Koin view model factory, which first runs when the
 * composition reads the view model. On continue, the second step reads the device's supported
 * features once and routes to one of the EldeTor intro screens. The third step goes straight to
 * the intro screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.guide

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

import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType

import app.device.FeatureChecks

import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

import guide.DuringConnectionGuideFragmentArgs
import guide.GuideViewModel as DuringConnectionGuideViewModel
import guide.GuideState
import de.telnevio.installer.features.device_installation_universe.screen.guide.entity.CommissioningStep as GuideStep
import guide.PreConnectionGuideContent

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import app.navigation2.UniverseNavigationRoute

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Guide fragment shown during the device connection.
 */
class DuringConnectionGuideFragment : Fragment() {
    /**
     * Arguments come from the navigation graph, and the view model factory reads its step from
     * them.
     */
    private val navArgs: DuringConnectionGuideFragmentArgs by navArgs()

    /**
     * The view model is built lazily with the step the graph passes (second or third).
     */
    private val viewModel: DuringConnectionGuideViewModel by viewModel {
        // parametersOf wraps the step so the Koin definition can receive it as a constructor
        // argument, and the lambda runs only on the first access to viewModel.
        parametersOf(navArgs.currentStep)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Builds the UI as a ComposeView instead of inflating a layout, so the inflater and
        // container are not used.
        return ComposeView(requireContext()).apply {
            // Disposing when the view tree's lifecycle is destroyed ties the composition to the
            // fragment's view rather than the fragment, so it is torn down when the view goes away
            // even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collection runs only while the view lifecycle is at least STARTED. The continue
                // handler reads uiState.value directly instead of this snapshot, so it acts on the
                // state at the moment of the click.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle()

                // The content composable is shared with the pre-connection screen, and the when
                // below has only a StepSelected branch, so in any other state a continue click
                // does nothing.
                PreConnectionGuideContent(
                    state = uiState.value,
                    onBackClick = {
                        viewModel.guideRepository.showOverviewScreen()
                    },
                    onContinueClick = {
                        when (val currentState = viewModel.uiState.value) {
                            is GuideState.StepSelected -> when (currentState.selectedStep) {
                                GuideStep.First -> {
                                    // Nothing to do for this step
                                }
                                GuideStep.Second -> {
                                    // Picks the next screen from the supported features of the device
                                    viewModel.viewModelScope.launch {
                                        // first() takes a single emission and stops collecting, so
                                        // later feature updates never trigger a second navigation.
                                        // If the flow never emits, the coroutine stays suspended
                                        // until the view model is cleared.
                                        val supportedFeatures =
                                            viewModel.tracker.credentials.supportedFeatures().first()

                                        // Branches are tested in order and the first match wins.
                                        // Every branch except the one for a missing GmsCore opens
                                        // EldeTorUniverseScreen, so only a device with none of the
                                        // earlier features and no GmsCore lands on
                                        // EldeTorGuideScreen. Example: a device whose only feature
                                        // is GridSettings on some component matches the fourth
                                        // branch and opens the universe screen even without
                                        // GmsCore.
                                        when {
                                            FeatureChecks.hasWelbeDex(supportedFeatures) -> {
                                                viewModel.guideRepository.showScreen(
                                                    UniverseNavigationRoute.EldeTorIntroRoute.EldeTorUniverseScreen,
                                                )
                                            }

                                            // PccMeters is checked at plant level, not for the
                                            // current device.
                                            FeatureChecks.hasFeature(
                                                supportedFeatures,
                                                FeatureType.PccMeters,
                                                ActivePowerFallbackRequestType.Plant,
                                            ) -> {
                                                viewModel.guideRepository.showScreen(
                                                    UniverseNavigationRoute.EldeTorIntroRoute.EldeTorUniverseScreen,
                                                )
                                            }

                                            // Any one of these six checks is enough. Four are
                                            // scoped to the current device, PrisaTixRule is
                                            // checked at plant level, and TalviDor uses its own
                                            // helper.
                                            FeatureChecks.hasFeature(
                                                supportedFeatures,
                                                FeatureType.Afci,
                                                ActivePowerFallbackRequestType.ComponentId.CurrentDevice,
                                            ) ||
                                                FeatureChecks.hasFeature(
                                                    supportedFeatures,
                                                    FeatureType.NorroRen,
                                                    ActivePowerFallbackRequestType.ComponentId.CurrentDevice,
                                                ) ||
                                                FeatureChecks.hasFeature(
                                                    supportedFeatures,
                                                    FeatureType.Batteries,
                                                    ActivePowerFallbackRequestType.ComponentId.CurrentDevice,
                                                ) ||
                                                FeatureChecks.hasTalviDor(supportedFeatures) ||
                                                FeatureChecks.hasFeature(
                                                    supportedFeatures,
                                                    FeatureType.GmsReactivePowerMeta,
                                                    ActivePowerFallbackRequestType.ComponentId.CurrentDevice,
                                                ) ||
                                                FeatureChecks.hasFeature(
                                                    supportedFeatures,
                                                    FeatureType.PrisaTixRule,
                                                    ActivePowerFallbackRequestType.Plant,
                                                ) -> {
                                                viewModel.guideRepository.showScreen(
                                                    UniverseNavigationRoute.EldeTorIntroRoute.EldeTorUniverseScreen,
                                                )
                                            }

                                            // Unlike the checks above, GridSettings is tested
                                            // against every component id in the features map, so
                                            // it matches whichever component reports it. An empty
                                            // map yields false.
                                            supportedFeatures.features.keys.any { featureId ->
                                                FeatureChecks.hasFeature(
                                                    supportedFeatures,
                                                    FeatureType.GridSettings,
                                                    featureId,
                                                )
                                            } -> {
                                                viewModel.guideRepository.showScreen(
                                                    UniverseNavigationRoute.EldeTorIntroRoute.EldeTorUniverseScreen,
                                                )
                                            }

                                            // Reached only when none of the earlier checks
                                            // matched.
                                            !FeatureChecks.hasGmsCore(supportedFeatures) -> {
                                                viewModel.guideRepository.showScreen(
                                                    UniverseNavigationRoute.EldeTorIntroRoute.EldeTorGuideScreen,
                                                )
                                            }

                                            else -> {
                                                // Covers a device that has GmsCore but none of the
                                                // features checked above.
                                                viewModel.guideRepository.showScreen(
                                                    UniverseNavigationRoute.EldeTorIntroRoute.EldeTorUniverseScreen,
                                                )
                                            }
                                        }
                                    }
                                }
                                // The third step navigates at once, without reading the supported
                                // features.
                                GuideStep.Third -> {
                                    viewModel.guideRepository.showScreen(
                                        UniverseNavigationRoute.EldeTorIntroRoute.EldeTorIntroScreen,
                                    )
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}
