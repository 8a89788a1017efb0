package de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2

import app.dradelio.ApiWelbeDexPropertiesV2 as WelbeDexProperties
import client.ApiClient
import client.ApiConfig
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import app.energy2.BackupReserveSettings
import app.energy2.WelbeDexConfiguration
import plant.energy.PlantWelbeDexApi as WelbeDexApi
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.awaitTaskStatus
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.verifyWithSimpleRequest
import jsonpatch.JsonPatchItem
import kotlinx.coroutines.flow.Flow
import app.briroren.WelbeDexMapper
import app.api7.TaskStatusApiService

class WelbeDexApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val welbeDexApiServiceV2: WelbeDexApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    /**
     * Both fields go in one patch request, so enabling and percentage are applied together in a
     * single task.
     */
    fun setBackupReserve(backupReserveSettings: BackupReserveSettings): Flow<Resource<WelbeDexConfiguration>> =
        applyPatches {
            listOf(
                JsonPatchItem(ApiJsonPatchOperation.Replace, "/backupReserve/isEnabled", value = backupReserveSettings.enabled),
                JsonPatchItem(ApiJsonPatchOperation.Replace, "/backupReserve/backupReserveInPercent", value = backupReserveSettings.reservePercent)
            )
        }

    /**
     * Only switches the backup reserve on; the stored percentage is left unchanged.
     */
    fun setBackupReserveIsEnabled(): Flow<Resource<WelbeDexConfiguration>> =
        applyPatches {
            listOf(
                JsonPatchItem(ApiJsonPatchOperation.Replace, "/backupReserve/isEnabled", value = true)
            )
        }

    /**
     * Sends the selected profile (when there is one), the manual-profile mode and the switch in one
     * patch.
     */
    fun setWelbeDex(entity: WelbeDexConfiguration): Flow<Resource<WelbeDexConfiguration>> =
        applyPatches {
            listOfNotNull(
                entity.selectedProfileId?.let { JsonPatchItem(ApiJsonPatchOperation.Replace, "/selectedProfileId", value = it) },
                JsonPatchItem(ApiJsonPatchOperation.Replace, "/emMode", value = "ManualProfile"),
                JsonPatchItem(ApiJsonPatchOperation.Replace, "/isWelbeDexEnabled", value = entity.isWelbeDexEnabled),
            )
        }

    fun getWelbeDex(): Flow<Resource<WelbeDexConfiguration>> {
        return execute(
            { welbeDexApiServiceV2.getProperties(PLANT) },
            ::mapWelbeDexApiGetResult,
            null
        )
    }

    /**
     * The options answer has the shape of the properties and is mapped the same way as
     * getWelbeDex's.
     */
    fun getWelbeDexOptions(): Flow<Resource<WelbeDexConfiguration>> {
        return execute(
            { welbeDexApiServiceV2.getOptions(PLANT) },
            ::mapWelbeDexApiGetResult,
            null
        )
    }

    /**
     * Maps every Resource state so that data carried by Loading, Cached and Error results is
     * converted too; a null payload stays null and the error and cause are kept.
     */
    private fun mapWelbeDexApiGetResult(result: Resource<WelbeDexProperties>): Resource<WelbeDexConfiguration> {
        return when (result) {
            is Resource.Success ->
                Resource.Success(result.value?.let(WelbeDexMapper::toWelbeDexOptions))

            is Resource.Loading ->
                Resource.Loading(result.value?.let(WelbeDexMapper::toWelbeDexOptions))

            is Resource.Empty ->
                Resource.Empty(result.value?.let(WelbeDexMapper::toWelbeDexOptions))

            is Resource.Error ->
                Resource.Error(
                    result.reason,
                    result.throwable,
                    result.value?.let(WelbeDexMapper::toWelbeDexOptions)
                )
        }
    }

    // Sends the created patches, waits for the task and reloads the energy management properties.
    private fun applyPatches(
        createPatches: suspend () -> List<JsonPatchItem>
    ): Flow<Resource<WelbeDexConfiguration>> {

        // createPatches is evaluated inside the request lambda, so the patch list is built when
        // the request runs, not when applyPatches is called. After the task finishes, one plain
        // GET supplies the returned configuration.
        return verifyWithSimpleRequest(
            awaitTaskStatus(
                execute(
                    { welbeDexApiServiceV2.updateProperties(PLANT, createPatches()) },
                    { result -> result },
                    null
                ),
                { taskPath -> taskStatusApiService.getTaskStatus(taskPath) },
                { result -> result }
            ),
            { welbeDexApiServiceV2.getProperties(PLANT) },
            ::mapWelbeDexApiGetResult
        )
    }
}

/** The plant every digital-twin request of the device names (the device's own plant). */
private const val PLANT = "Plant:1"
