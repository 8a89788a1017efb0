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

import app.apierror.Resource as AppResult
import de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2.map
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource

/**
 * Reads battery properties and live measurements from version 2 of the battery API. The mapping
 * follows the same rules as the AFCI data source.
 */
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
                // "Plant:1" is passed as a fixed first argument on every call; only the component
                // id changes between requests.
                batteryApiServiceV2.getBatteryProperties(
                    "Plant:1",
                    toWireName(componentId)
                )
            },
            { result: AppResult<BatteryPropertiesResponse> ->
                when (result) {
                    is AppResult.Loading -> AppResult.Loading(value = result.value?.let(BatteryMapper::toBatteryProperties))
                    is AppResult.Empty -> AppResult.Empty(value = result.value?.let(BatteryMapper::toBatteryProperties))
                    is AppResult.Error -> AppResult.Error(
                        reason = result.reason,
                        throwable = result.throwable,
                        value = result.value?.let(BatteryMapper::toBatteryProperties)
                    )

                    is AppResult.Success -> {
                        // If the response cannot be mapped, the call turns into an Error with an
                        // IllegalStateException instead of a Success holding null.
                        val properties = BatteryMapper.toBatteryProperties(result.value)
                        if (properties != null) {
                            AppResult.Success(properties)
                        } else {
                            AppResult.Error<BatteryProperties>(throwable = IllegalStateException())
                        }
                    }
                }
            },
            null
        )

    /**
     * This uses the same fixed "Plant:1" argument and the same mapping rules as getBatteries.
     * Loading and Empty only carry mapped values forward.
     */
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
            { result: AppResult<BatteryLiveMeasurementsResponse> ->
                when (result) {
                    is AppResult.Loading -> AppResult.Loading(value = result.value?.let(BatteryMapper::toBatteryLiveMeasurements))
                    is AppResult.Empty -> AppResult.Empty(value = result.value?.let(BatteryMapper::toBatteryLiveMeasurements))
                    is AppResult.Error -> AppResult.Error(
                        reason = result.reason,
                        throwable = result.throwable,
                        value = result.value?.let(BatteryMapper::toBatteryLiveMeasurements)
                    )

                    is AppResult.Success -> {
                        // A response that cannot be mapped is reported as an Error with an
                        // IllegalStateException, so callers only need to handle non-null
                        // measurements on Success.
                        val measurements = BatteryMapper.toBatteryLiveMeasurements(result.value)
                        if (measurements != null) {
                            AppResult.Success(measurements)
                        } else {
                            AppResult.Error<BatteryLiveMeasurements>(throwable = IllegalStateException())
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
            emitAll(getBatteryLiveMeasurements(ComponentId.CurrentDevice)
                .map { resource -> resource.map { all -> all.firstOrNull { it.inletId == inletId } } })
            delay(5000L)
        }
    }
}
