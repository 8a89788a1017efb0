package de.telnevio.apps.android.universe.repository.battery.v2

import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import model.LiveMeasurement
import model.LiveMeasurementList
import request.LiveDataRequest

/**
 * Polls the API for updated battery live measurement data repeatedly.
 *
 * @param inletId The inlet id of the battery to get the live data from.
 * @param collector Receives the live measurement data of the battery as [Resource]. The following can be emitted:
 * - [Resource.Loading]
 * - [Resource.Empty]
 * - [Resource.Error]
 * - [Resource.Success] with the battery's live measurement data
 */
internal suspend fun BatteryRepositoryV2Impl.pollBatteryLiveMeasurementData(
    inletId: String,
    collector: FlowCollector<Resource<LiveMeasurement>>,
) {
    // Loops until cancelled; each pass refetches all batteries and filters locally by inlet id.
    while (true) {
        endpoint.getLiveMeasurements(LiveDataRequest.Battery.All)
            .onStart {
                // Collectors see Loading before every poll, not only the first.
                emit(
                    Resource.Loading(null),
                )
            }
            .map { callResult: Resource<LiveMeasurementList> ->
                val resource: Resource<LiveMeasurement> = when (callResult) {
                    is Resource.Loading -> Resource.Loading(null)
                    is Resource.Empty -> Resource.Empty(null)
                    is Resource.Error -> Resource.Error(callResult.reason, callResult.throwable)
                    is Resource.Success -> callResult.value.measurements
                        .find {
                            it.inletId == inletId
                        }?.let {
                            // A match yields Success; no match falls through to a NotFound error,
                            // never Empty.
                            Resource.Success(it)
                        } ?: Resource.Error(
                        ApiError.NotFound,
                        Exception("no live measurement for inlet id: $inletId"),
                    )
                }
                resource
            }
            .collect {
                collector.emit(it)
            }
        // Pauses 5 seconds after each request finishes, not on a fixed schedule.
        delay(5000L)
    }
}
