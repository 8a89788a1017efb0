/*
 * Narrows a flow of device range lists to the single range matching the configured inlet id, and
 * emits one re-wrapped resource for each upstream item.
 */
package de.telnevio.apps.android.universe.repository.battery.v2

import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.DeviceRange
import model.DeviceRangeList

internal class BatteryMappedFlow(
    private val source: Flow<Resource<DeviceRangeList>>,
    private val inletId: String,
) : Flow<Resource<DeviceRange>> {
    override suspend fun collect(collector: FlowCollector<Resource<DeviceRange>>) {
        source.collect {
            val resource: Resource<DeviceRange> = when (it) {
                is Resource.Loading -> Resource.Loading(null)
                is Resource.Empty -> Resource.Empty(null)
                is Resource.Error -> Resource.Error(it.reason, it.throwable)
                is Resource.Success -> {
                    // Only the first match is used, so later ranges with the same inlet id are
                    // ignored. An empty list falls through to the not-found error.
                    val item = it.value.ranges.firstOrNull { it.inletId == inletId }
                    if (item == null) {
                        Resource.Error(ApiError.NotFound, Exception("no battery for inlet id: $inletId"))
                    } else {
                        Resource.Success(item)
                    }
                }
            }
            // Emitting from inside the source's collect means a slow collector suspends the source
            // until each emit returns.
            collector.emit(resource)
        }
    }
}
