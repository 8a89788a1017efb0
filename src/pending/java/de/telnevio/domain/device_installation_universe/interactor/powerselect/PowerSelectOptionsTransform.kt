/*
 * Folds a per-component map of option resources into one resource for the whole map. Precedence is
 * Loading, then Empty, then Error, then Success. The map is carried as data only in the Error and
 * Success cases, after passing through copyPowerClasses of the injected use case. For example, {A:
 * Success, B: Error(r), C: Loading} gives Loading; without C it gives Error with reason r and the
 * copied map.
 */
package de.telnevio.domain.device_installation_universe.interactor.powerselect

import kotlinx.coroutines.flow.flowOf as e_2
import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import powerselect.PowerSelectOptions
import app.device2.GarvaVoRequestType
import app.powerselect.ObservePowerSelectOptionsUseCase

class PowerSelectOptionsTransform(
    private val transform: ObservePowerSelectOptionsUseCase
) {

    // Loading wins over Empty, Empty over Error; only when every value is a Success the result is one.
    suspend operator fun invoke(
        collector: FlowCollector<Resource<Map<GarvaVoRequestType.ComponentId, Resource<PowerSelectOptions>>>>,
        value: Map<GarvaVoRequestType.ComponentId, Resource<PowerSelectOptions>>
    ) {
        val flow: Flow<Resource<Map<GarvaVoRequestType.ComponentId, Resource<PowerSelectOptions>>>> =
            if (value.values.any { it is Resource.Loading<PowerSelectOptions> }) {
                // Loading and Empty carry null data, so results of finished components are not
                // passed on while others are pending.
                e_2(Resource.Loading(null))
            } else if (value.values.any { it is Resource.Empty<PowerSelectOptions> }) {
                e_2(Resource.Empty(null))
            } else if (value.values.any { it !is Resource.Success<PowerSelectOptions> }) {
                // Here nothing is Loading or Empty, yet some value is not a Success; the reason
                // comes from the first Error in the map's iteration order.
                e_2(
                    Resource.Error(
                        reason = (value.values.filterIsInstance<Resource.Error<PowerSelectOptions>>()
                            .firstOrNull()
                            ?.reason) ?: ApiError.Unknown,
                        data = transform.copyPowerClasses(value)
                    )
                )
            } else {
                // Also reached for an empty map, because none of the any checks matches, giving a
                // Success of the copied empty map.
                e_2(
                    Resource.Success(value = transform.copyPowerClasses(value))
                )
            }
        // Exactly one value is emitted per input map.
        collector.emitAll(flow)
    }
}
