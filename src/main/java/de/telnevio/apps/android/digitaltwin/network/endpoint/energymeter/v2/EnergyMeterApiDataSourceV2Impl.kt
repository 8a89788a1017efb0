/*
 * Reads and writes the energy meter setup of one fixed plant and delivers every result as a flow
 * of Resource<PccConfig>. A read fetches the plant properties and converts them with
 * mapEnergyMeterApiGetResult. A write sends JSON patch items and hands the update flow to
 * awaitTaskStatus, along with a lookup of task status by task path. verifyWithSimpleRequest then
 * reads the properties again and maps them the same way. The EnergyMeter overload only builds
 * patch items and delegates to the list overload.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.energymeter.v2

import client.ApiClient
import client.ApiConfig
import sysavel.ApiEnergyMetersPropertiesV2 as ApiEnergyMetersProperties
import app.apierror.Resource
import de.telnevio.apps.android.core.extensions.mapResult
import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.awaitTaskStatus
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.verifyWithSimpleRequest
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import energymeter.mapping.toApiChannelSet
import energymeter.mapping.toEnergyMeterConfig
import kotlinx.coroutines.flow.Flow
import jsonpatch.JsonPatchItem
import app.api5.PlantApi
import pcc.PccConfig
import app.api7.TaskStatusApiService
import sysavel.ApiGridConsumptionV2
import sysavel.ApiGridFeedInV2

/**
 * apiClient and apiConfig go only to DigitalTwinApiDataSource, whose execute runs each request
 * here.
 */
class EnergyMeterApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val pccMetersApiService: PlantApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig) {
    /**
     * Passes no mapResponse, so the conversion relies only on the transform, which turns a success
     * without a value into an error.
     */
    fun getMeters(): Flow<Resource<PccConfig>> =
        execute(
            request = { pccMetersApiService.getProperties(DEVICE_NAME) },
            transform = ::mapEnergyMeterApiGetResult,
            mapResponse = null
        )

    /**
     * The identity transforms keep the update and task results unchanged. Only the final read is
     * mapped, so the returned config reflects the reread properties.
     */
    fun setEnergyMeter(items: List<JsonPatchItem>): Flow<Resource<PccConfig>> =
        // Applies the patch, follows the returned task and then reloads the meters
        verifyWithSimpleRequest(
            awaitTaskStatus(
                execute({ pccMetersApiService.updateProperties(plantId = DEVICE_NAME, properties = items) }, { it }, null),
                { taskPath -> taskStatusApiService.getTaskStatus(taskPath) },
                { it },
            ),
            { pccMetersApiService.getProperties(DEVICE_NAME) },
            ::mapEnergyMeterApiGetResult
        )

    /**
     * Points the grid connection point at [energyMeter]: its feed-in and consumption channel sets
     * replace the PCC's (none: both cleared), then the meters are read back.
     */
    fun setEnergyMeter(energyMeter: EnergyMeter?): Flow<Resource<PccConfig>> =
        setEnergyMeter(
            listOf(
                JsonPatchItem(ApiJsonPatchOperation.Replace, "/gridFeedIn", ApiGridFeedInV2(energyMeter?.feedInChannelSet?.toApiChannelSet())),
                JsonPatchItem(ApiJsonPatchOperation.Replace, "/gridConsumption", ApiGridConsumptionV2(energyMeter?.consumptionChannelSet?.toApiChannelSet())),
            )
        )

    /**
     * A null value, or a null from toEnergyMeterConfig, becomes Resource.Error with an
     * IllegalStateException that has no message.
     */
    private fun mapEnergyMeterApiGetResult(result: Resource<ApiEnergyMetersProperties>): Resource<PccConfig> =
        result.mapResult { apiEnergyMetersProperties -> apiEnergyMetersProperties.value?.toEnergyMeterConfig()?.let { Resource.Success(it) } ?: Resource.Error(throwable = IllegalStateException()) }

    private companion object {
        /**
         * Used both as the device name for getProperties and as plantId for updateProperties.
         */
        private const val DEVICE_NAME = "Plant:1"
    }

}
