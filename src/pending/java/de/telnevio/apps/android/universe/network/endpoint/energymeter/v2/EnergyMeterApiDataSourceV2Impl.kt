/*
 * Reads and updates an energy meter's grid feed-in and grid consumption settings through a meters
 * API, wrapping each outcome in an AppResult flow. A write sends JSON Patch replace operations,
 * passes each result on to a plant property lookup, and then re-reads the meter properties. Both
 * the write path and the plain read turn the raw response into an EnergyMeterModel through the
 * same mapping function. Every call uses the same plant identifier string.
 */
package de.telnevio.apps.android.universe.network.endpoint.energymeter.v2

import concurrency.ParallelLimit
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.entity.energymeter.EnergyMeter
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import dto.ConsumptionValue
import dto.EnergyMeterResponse
import dto.FeedInValue
import errors.ErrorManager
import jsonpatch.JsonPatchItem as JsonPatchEntry
import mapping.EnergyMeterMapper
import meters.EnergyMeterDataSource
import meters.MetersApi
import meters.RetryPolicy
import model.EnergyMeterModel
import app.api7.TaskStatusApiService as PlantApi
import kotlinx.coroutines.flow.Flow as c_2

internal class EnergyMeterApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val metersApi: MetersApi,
    private val plantDataApi: PlantApi
) : UniverseApiDataSource(connectivity, errorManager), EnergyMeterDataSource {

    /**
     * Converts a response result into a model result of the same kind, running EnergyMeterMapper
     * on whatever data is attached; Empty, Loading and Failure keep null data as null, and Failure
     * also carries its error and throwable over.
     */
    private fun mapEnergyMeterApiGetResult(
        userConfigApiGetResult: AppResult<EnergyMeterResponse>
    ) =
        when (userConfigApiGetResult) {
            is AppResult.Success -> {
                val energyMeterInfo =
                    EnergyMeterMapper.toEnergyMeterModel(userConfigApiGetResult.data)
                // A Success whose response the mapper cannot turn into a model becomes a Failure
                // with an IllegalStateException.
                energyMeterInfo
                    ?.let(AppResult::Success)
                    ?: AppResult.Failure(throwable = IllegalStateException())
            }
            is AppResult.Empty -> {
                AppResult.Empty(
                    userConfigApiGetResult.data?.let {
                        EnergyMeterMapper.toEnergyMeterModel(it)
                    }
                )
            }
            is AppResult.Loading -> {
                AppResult.Loading(
                    userConfigApiGetResult.data?.let {
                        EnergyMeterMapper.toEnergyMeterModel(it)
                    }
                )
            }
            is AppResult.Failure -> {
                AppResult.Failure(
                    error = userConfigApiGetResult.error,
                    data = userConfigApiGetResult.data?.let {
                        EnergyMeterMapper.toEnergyMeterModel(it)
                    },
                    cause = userConfigApiGetResult.throwable
                )
            }
        }

    override fun setEnergyMeter(energyMeterInfo: EnergyMeter?): c_2<AppResult<EnergyMeterModel>> {
        val updateOperation = ApiJsonPatchOperation.Replace

        // Both paths are always sent: if the meter, its feedIn or its consumption is null, the
        // replace still goes out with a null-wrapped value.
        val operations = listOf(
            JsonPatchEntry(
                op = updateOperation,
                path = "/gridFeedIn",
                value = FeedInValue(energyMeterInfo?.feedIn?.let(EnergyMeterMapper::toChannelSetDto))
            ),
            JsonPatchEntry(
                op = updateOperation,
                path = "/gridConsumption",
                value = ConsumptionValue(
                    energyMeterInfo?.consumption?.let(
                        EnergyMeterMapper::toChannelSetDto
                    )
                )
            )
        )

        val request = fetchFlow({
            metersApi.updateMetersProperties(operations, "Plant:1")
        }, RetryPolicy(), null)

        // Each emitted update result feeds a plant property lookup by its id, with at most two
        // lookups at a time.
        val modifyRequest =
            request.flatMapLimited({
                plantDataApi.getPlantProperty(it.id, "Plant:1")
            }, ParallelLimit(2))

        // The meters are read again here and mapped like getMeters.
        return modifyRequest.toAppResultFlow(
            request = { metersApi.getMetersProperties("Plant:1") },
            ::mapEnergyMeterApiGetResult
        )
    }

    override fun getMeters(): c_2<AppResult<EnergyMeterModel>> {
        val apiRequest = { metersApi.getMetersProperties("Plant:1") }
        return fetchFlow(apiRequest, ::mapEnergyMeterApiGetResult, null)
    }
}
