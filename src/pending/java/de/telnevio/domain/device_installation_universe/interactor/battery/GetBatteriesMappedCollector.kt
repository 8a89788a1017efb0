/*
 * Maps each DeviceRangeList resource to a resource of its item list, keeping the same state, and
 * emits exactly one downstream value per upstream value, in order.
 */
package de.telnevio.domain.device_installation_universe.interactor.battery

import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import battery.DeviceRange
import battery.DeviceRangeList

class GetBatteriesMappedCollector(
    private val downstream: FlowCollector<Resource<List<DeviceRange>>>
) : FlowCollector<Resource<DeviceRangeList>> {
    override suspend fun emit(value: Resource<DeviceRangeList>) {
        val mapped: Resource<List<DeviceRange>> = when (value) {
            is Resource.Success -> Resource.Success(value = value.value.items)
            is Resource.Loading -> Resource.Loading(value = value.value?.items)
            is Resource.Empty -> Resource.Empty(value = value.value?.items)
            is Resource.Error -> Resource.Error(
                reason = value.reason,
                throwable = value.throwable,
                value = value.value?.items
            )
        }
        downstream.emit(mapped)
    }
}
