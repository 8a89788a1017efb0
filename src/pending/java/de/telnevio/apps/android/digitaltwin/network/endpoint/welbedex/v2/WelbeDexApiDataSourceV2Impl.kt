package de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2

import app.dradelio.WelbeDexProperties
import client.ApiClient
import client.ApiConfig
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.digitaltwin.resources.welbedex.v2.WelbeDexResourceServiceV2Impl
import app.energy2.BackupReserveSettings
import app.energy2.WelbeDexConfiguration
import energyapi.WelbeDexApi
import jsonpatch.JsonPatchItem
import kotlinx.coroutines.flow.Flow
import app.briroren.WelbeDexMapper
import app.api7.TaskStatusApiService

internal class WelbeDexApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val welbeDexApiServiceV2: WelbeDexApi,
    private val taskStatusApiService: TaskStatusApiService,
    private val welbeDexResourceService: WelbeDexResourceServiceV2Impl
) : DigitalTwinApiDataSource(apiClient, apiConfig),
    WelbeDexApiDataSource {

    /**
     * Both fields go in one patch request, so enabling and percentage are applied together in a
     * single task.
     */
    fun setBackupReserve(backupReserveSettings: BackupReserveSettings): Flow<AppResult<WelbeDexConfiguration>> =
        applyPatches {
            listOf(
                JsonPatchItem(ApiJsonPatchOperation.Replace, "/backupReserveEnabled", value = backupReserveSettings.isEnabled),
                JsonPatchItem(ApiJsonPatchOperation.Replace, "/backupReserve", value = backupReserveSettings.percentage)
            )
        }

    /**
     * Only switches the backup reserve on; the stored percentage is left unchanged.
     */
    fun setBackupReserveIsEnabled(): Flow<AppResult<WelbeDexConfiguration>> =
        applyPatches {
            listOf(
                JsonPatchItem(ApiJsonPatchOperation.Replace, "/backupReserveEnabled", value = true)
            )
        }

    override fun getWelbeDex(): Flow<AppResult<WelbeDexConfiguration>> {
        return execute(
            { welbeDexApiServiceV2.getWelbeDexProperties().toAppResult() },
            ::mapWelbeDexApiGetResult,
            null
        )
    }

    /**
     * Unlike getWelbeDex, this maps through AppResult.map, so the data of non-success
     * states is converted by that helper rather than by mapWelbeDexApiGetResult.
     */
    override fun getWelbeDexOptions(): Flow<AppResult<WelbeDexConfiguration>> {
        return execute(
            { welbeDexApiServiceV2.getWelbeDexPropertiesOptions().toAppResult() },
            { result -> result.map(WelbeDexMapper::toWelbeDexOptions) },
            null
        )
    }

    /**
     * Maps every AppResult state so that data carried by Loading, Cached and Error results is
     * converted too; a null payload stays null and the error and cause are kept.
     */
    private fun mapWelbeDexApiGetResult(result: AppResult<WelbeDexProperties>): AppResult<WelbeDexConfiguration> {
        return when (result) {
            is AppResult.Success ->
                AppResult.Success(WelbeDexMapper.toWelbeDexOptions(result.data))

            is AppResult.Loading ->
                AppResult.Loading(result.data?.let(WelbeDexMapper::toWelbeDexOptions))

            is AppResult.Cached ->
                AppResult.Cached(result.data?.let(WelbeDexMapper::toWelbeDexOptions))

            is AppResult.Error ->
                AppResult.Error(
                    result.error,
                    result.data?.let(WelbeDexMapper::toWelbeDexOptions),
                    result.cause
                )
        }
    }

    // Sends the created patches, waits for the task and reloads the energy management properties.
    private fun applyPatches(
        createPatches: suspend () -> List<JsonPatchItem<*>>
    ): Flow<AppResult<WelbeDexConfiguration>> {

        // createPatches is evaluated inside the request lambda, so the patch list is built when
        // the request runs, not when applyPatches is called. After the task finishes, one plain
        // GET supplies the returned configuration.
        return verifyWithSimpleRequest(
            verifyTaskStatus(
                execute(
                    { welbeDexApiServiceV2.setWelbeDexProperties(createPatches()).toAppResult() },
                    { result -> result },
                    null
                ),
                { taskId -> taskStatusApiService.getTaskStatus(taskId) },
                { result -> result }
            ),
            { welbeDexApiServiceV2.getWelbeDexProperties().toAppResult() },
            ::mapWelbeDexApiGetResult
        )
    }
}
