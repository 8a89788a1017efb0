/*
 * For a resource that holds a set of devices, gives every device the same abs-Q mode data built
 * from absoluteQuotientInPercent, hands the id-to-data map to the factory's parameter mapper and
 * forwards the flow it returns. A resource without a device set becomes one resource of the same
 * kind with no value, and an error keeps its reason and throwable.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.factory

import gms.reactivepower.data.TorriLorFactorAbsQModeData

import app.apierror.Resource

import app.devices.DeviceItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Devices with equal ids collapse into one map entry, since associate keeps the last pair for a
 * key.
 */
class SubmitParametersFlatMapLatest(
    @JvmField val factory: ConstInPercentSelectionStateHolder,
    @JvmField val absoluteQuotientInPercent: Int
) : suspend (FlowCollector<Any?>, Resource<*>) -> Unit {

    // Submits the same value for every device of the set.
    private fun combine(devices: Set<DeviceItem>): Flow<*> =
        factory.parameterMapper.combineAbsQModeData(
            devices.associate { device -> device.id to TorriLorFactorAbsQModeData(absoluteQuotientInPercent) }
        )

    /**
     * A Success must carry a non-null set, or the unchecked cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, resource: Resource<*>) {
        // Without devices, the resource state is passed on without a value.
        val flow: Flow<*> = when (resource) {
            is Resource.Success -> combine(resource.value as Set<DeviceItem>)
            is Resource.Loading -> (resource.value as Set<DeviceItem>?)?.let { combine(it) }
                ?: flowOf(Resource.Loading<Any?>(null))
            is Resource.Empty -> (resource.value as Set<DeviceItem>?)?.let { combine(it) }
                ?: flowOf(Resource.Empty<Any?>(null))
            is Resource.Error -> (resource.value as Set<DeviceItem>?)?.let { combine(it) }
                ?: flowOf(Resource.Error<Any?>(resource.reason, resource.throwable))
        }
        collector.emitAll(flow)
    }
}
