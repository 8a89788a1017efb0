/*
 * Applies a mode state to each listed component and reduces the per-component results to one
 * Resource stream. It reads the supported features once, routes each component's update to one of
 * two repositories, and combines the update flows into a map of each component's latest result.
 * That map becomes Loading while any entry is loading, Success when all succeed, and otherwise an
 * Error built from the failed component ids.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback

import app.device2.GarvaVoRequestType
import app.apierror.Resource
import app.configs.toConfigFilter
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import app.device.findFeatureValue
import fallback.ActivePowerFallbackRepository
import app.featurerepository.FeatureRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import eldetor.EldeTorRepository
import app.state.model.ModeState

class SetGarvaVoModeUseCase(
    private val setFallbackUseCase: EldeTorRepository,
    private val resetFallbackUseCase: ActivePowerFallbackRepository,
    private val supportedFeatureRepository: FeatureRepository,
) {

    fun execute(modeStates: Map<GarvaVoRequestType.ComponentId, ModeState>): Flow<Resource<Unit>> {
        // An empty map skips the feature lookup and reports Loading then Success directly.
        if (modeStates.isEmpty()) return flowOf(Resource.Loading(), Resource.Success(Unit))

        // Only the first feature list is used, so later feature changes do not reroute updates
        // already started.
        return supportedFeatureRepository.supportedFeatures()
            .take(1)
            .flatMapLatest { features ->
                modeStates
                    .map { (componentId, modeState) ->
                        // the feature value of the component decides which repository applies the mode
                        when (features.findFeatureValue(FeatureType.GmsGarvaVoChannelOne, componentId)) {
                            // Any value other than 3 or 2 gives that component an Error, so the
                            // combined result becomes an Error once no component is still loading.
                            3 -> {
                                resetFallbackUseCase.setGmsGarvaVoData(modeState, componentId)
                            }

                            2 -> {
                                setFallbackUseCase.requestUpdate(modeState, componentId)
                            }

                            else -> flowOf(Resource.Error<Unit>())
                        }.map { componentId to it } // map to pair then to map
                    }
                    .let { combine(it) { pairs -> pairs.toMap() } }
            }
            .flatMapLatest { mapOfUpdates ->
                val newState = when {
                    // Loading wins over Error: for {A: Loading, B: Error} the result stays
                    // Loading, and only after A turns into Success does it become an Error built
                    // from key B.
                    mapOfUpdates.values.any { it is Resource.Loading } -> Resource.Loading()
                    mapOfUpdates.values.all { it is Resource.Success } -> Resource.Success(Unit)
                    else -> mapOfUpdates.filterValues { it is Resource.Error }.keys.toConfigFilter().let { Resource.Error(reason = it) }
                }

                // Each combined map yields exactly one status.
                flowOf(newState)
            }
            .onStart { emit(Resource.Loading()) }
            .distinctUntilChanged()
    }
}
