/*
 * Fetches battery properties and live measurements for a device component through BatteryApi, and
 * turns the live measurements of one battery into a repeating flow. Each fetch passes a request
 * lambda, a converter lambda and null to the inherited execute, along with the component's wire
 * name. Both converters wrap BatteryMapper in the same way. Non-success states keep their kind and
 * map any value they carry, while a Success the mapper cannot convert becomes an Error.
 * getBatteryLiveMeasurementData builds on getBatteryLiveMeasurements, filtering by inlet and
 * repeating after each run.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.battery.v2

import client.ApiClient
import client.ApiConfig

import battery.BatteryLiveMeasurements
import battery.BatteryProperties

import batterymapping.BatteryMapper

import batterymodel.BatteryLiveMeasurementsResponse
import batterymodel.BatteryPropertiesResponse

import app.network.battery.BatteryApi

import app.device2.GarvaVoRequestType.ComponentId

import connectionmode.toWireName

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2.map
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource

class BatteryApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val batteryApiServiceV2: BatteryApi,
) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    fun getBatteries(
        componentId: ComponentId
    ) =
        execute(
            {
                // The first argument is the fixed string "Plant:1" on every call, so only
                // componentId varies between requests.
                batteryApiServiceV2.getBatteryProperties(
                    "Plant:1",
                    toWireName(componentId)
                )
            },
            { result: Resource<BatteryPropertiesResponse> ->
                when (result) {
                    is Resource.Loading -> Resource.Loading(value = result.value?.let(BatteryMapper::toBatteryProperties))
                    is Resource.Empty -> Resource.Empty(value = result.value?.let(BatteryMapper::toBatteryProperties))
                    is Resource.Error -> Resource.Error(
                        reason = result.reason,
                        throwable = result.throwable,
                        value = result.value?.let(BatteryMapper::toBatteryProperties)
                    )

                    is Resource.Success -> {
                        val properties = BatteryMapper.toBatteryProperties(result.value)
                        // A null mapper result turns Success into an Error carrying only an
                        // IllegalStateException, so the caller sees a failure rather than an empty
                        // success.
                        if (properties != null) {
                            Resource.Success(properties)
                        } else {
                            Resource.Error<BatteryProperties>(throwable = IllegalStateException())
                        }
                    }
                }
            },
            null
        )

    fun getBatteryLiveMeasurements(
        componentId: ComponentId
    ) =
        execute(
            {
                batteryApiServiceV2.getBatteryLiveMeasurements(
                    "Plant:1",
                    toWireName(componentId)
                )
            },
            { result: Resource<BatteryLiveMeasurementsResponse> ->
                when (result) {
                    is Resource.Loading -> Resource.Loading(value = result.value?.let(BatteryMapper::toBatteryLiveMeasurements))
                    is Resource.Empty -> Resource.Empty(value = result.value?.let(BatteryMapper::toBatteryLiveMeasurements))
                    is Resource.Error -> Resource.Error(
                        reason = result.reason,
                        throwable = result.throwable,
                        value = result.value?.let(BatteryMapper::toBatteryLiveMeasurements)
                    )

                    is Resource.Success -> {
                        val measurements = BatteryMapper.toBatteryLiveMeasurements(result.value)
                        // As with properties, a null result from the mapper yields Error, never
                        // Success with null.
                        if (measurements != null) {
                            Resource.Success(measurements)
                        } else {
                            Resource.Error<BatteryLiveMeasurements>(throwable = IllegalStateException())
                        }
                    }
                }
            },
            null
        )

    /**
     * The live measurements of the battery at [inletId], read
     * again every 5 seconds after each answer while collected; Success(null) when the device lists
     * none for it.
     */
    fun getBatteryLiveMeasurementData(inletId: String) = flow {
        while (true) {
            // emitAll collects the whole inner flow before returning, so the 5-second wait starts
            // only after that request's flow completes; an inner flow that never completes halts
            // the repetition.
            emitAll(getBatteryLiveMeasurements(ComponentId.CurrentDevice)
                .map { resource -> resource.map { all -> all.firstOrNull { it.inletId == inletId } } })
            // delay suspends cancellably, so cancelling the collector is what ends this otherwise
            // endless loop.
            delay(5000L)
        }
    }
}
