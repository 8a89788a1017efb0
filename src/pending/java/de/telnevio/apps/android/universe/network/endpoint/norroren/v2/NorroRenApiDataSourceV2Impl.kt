/*
 * Reads and writes one configuration, made of an operation mode and an optional initiator, through
 * a remote API and hands callers domain types. Both the read and the write finish by fetching the
 * configuration and passing it through one shared mapper. A write turns the domain enums into API
 * enums and builds JSON Patch replace entries. It then sends them, chains a plant data request on
 * the write's result, and follows that with a fresh read.
 */
package de.telnevio.apps.android.universe.network.endpoint.norroren.v2

import apimodel.ApiRapidShutdownConfigurationV2
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import datasource.UniverseRapidShutdownDataSource
import de.telnevio.apps.android.universe.entity.norroren.NorroRenConfiguration
import de.telnevio.apps.android.universe.entity.norroren.NorroRenInitiator
import de.telnevio.apps.android.universe.entity.norroren.NorroRenOperationMode
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.universe.network.endpoint.norroren.v2.model.ApiNorroRenInitiatorV2
import de.telnevio.apps.android.universe.network.endpoint.norroren.v2.model.ApiNorroRenOperationModeV2
import errors.ErrorManager
import jsonpatch.JsonPatchItem as JsonPatchEntry
import kotlinx.coroutines.flow.Flow
import mapper.map
import mapping.ResultAdapter
import app.api7.TaskStatusApiService as PlantApi
import plantdata.PlantRef
import transform.ResultHandler

class NorroRenApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val api: NorroRenApi,
    private val plantApi: PlantApi
) : UniverseApiDataSource(connectivity, errorManager),
    UniverseRapidShutdownDataSource {

    /**
     * Keeps the result state and converts only its payload. Error and details pass through
     * unchanged, and a null payload on Empty, Loading or Failure stays null.
     */
    private fun mapNorroRenApiGetResult(result: AppResult<ApiRapidShutdownConfigurationV2>): AppResult<NorroRenConfiguration> {
        return when (result) {
            is AppResult.Success -> AppResult.Success(data = result.data.map())
            is AppResult.Empty -> AppResult.Empty(data = result.data?.map())
            is AppResult.Loading -> AppResult.Loading(data = result.data?.map())
            is AppResult.Failure -> AppResult.Failure(
                result.error,
                data = result.data?.map(),
                result.details
            )
        }
    }

    /**
     * Each emission of the API flow goes through the shared mapper, so callers see domain types in
     * every result state.
     */
    override fun getNorroRenConfiguration(): Flow<AppResult<NorroRenConfiguration>> {
        return executeApiCall(
            api::getNorroRenProperties,
            ::mapNorroRenApiGetResult,
            null
        )
    }

    override fun setNorroRenConfiguration(newConfiguration: NorroRenConfiguration): Flow<AppResult<NorroRenConfiguration>> {
        // The when is exhaustive over the enum, so adding a domain mode stops compilation until it
        // is mapped here.
        val operationModePayload = when (newConfiguration.operationMode) {
            NorroRenOperationMode.OFF -> ApiNorroRenOperationModeV2.Off
            NorroRenOperationMode.ON -> ApiNorroRenOperationModeV2.On
            NorroRenOperationMode.FST_SHTDOWN_SMA -> ApiNorroRenOperationModeV2.FstShtdownSma
        }
        // A null initiator stays null and is left out of the patch below.
        val initiatorPayload = newConfiguration.initiator?.let {
            when (it) {
                NorroRenInitiator.DIG_IN -> ApiNorroRenInitiatorV2.DigIn
                NorroRenInitiator.ACPV_DSCON -> ApiNorroRenInitiatorV2.ACPvDscon
            }
        }
        val payload = ApiRapidShutdownConfigurationV2(
            operationMode = operationModePayload,
            initiator = initiatorPayload,
        )
        // The operation mode replace is always the first entry; the list is mutable so the
        // initiator entry can be appended.
        val changeSet = mutableListOf(
            JsonPatchEntry(
                op = ApiJsonPatchOperation.Replace,
                path = "/operationMode",
                value = payload.operationMode
            )
        )
        // For example, ON with a null initiator gives one entry, while ON with DIG_IN gives two.
        if (newConfiguration.initiator != null) {
            changeSet.add(
                JsonPatchEntry(
                    op = ApiJsonPatchOperation.Replace,
                    path = "/initiator",
                    value = payload.initiator
                )
            )
        }
        // These fixed identifiers go with every write, and plantId is passed again to the plant
        // data call.
        val plantId = "Plant:1"
        val componentId = "IGULD:SELF"

        val setResponse = executeApiCall(
            { api.setNorroRenProperties(changeSet, plantId, componentId) },
            ResultAdapter(1),
            null
        )

        // After the write, request the plant data, then reload the current configuration.
        val plantResponse = chainApiCall(
            setResponse,
            { plant: PlantRef -> plantApi.getPlantData(plant.id, plantId) },
            ResultHandler(1)
        )
        // The flow ends with a fresh read, so callers get the configuration as the API reports it,
        // not the input object.
        return followWithApiCall(
            plantResponse,
            api::getNorroRenProperties,
            ::mapNorroRenApiGetResult
        )
    }
}
