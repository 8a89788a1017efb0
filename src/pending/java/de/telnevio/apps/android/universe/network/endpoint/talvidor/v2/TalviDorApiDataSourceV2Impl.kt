/*
 * Reads and changes the battery backup settings through the remote backup API. Each request is
 * wrapped in the inherited apiCall, so results arrive as ResultStream values. Setting the type
 * runs three requests in order: a JSON Patch replace on /backupType, then a plant lookup built
 * from the plant address that the patch step's handler produces, then a fresh read of the backup.
 * Both backup reads share one private converter, while the patch, plant and options responses each
 * have their own handler.
 */
package de.telnevio.apps.android.universe.network.endpoint.talvidor.v2

import app.api7.TaskStatusApiService as PlantApi
import errors.ErrorManager
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import backupapi.TalviDorApiDataSource
import backupapi.OptionsResultHandler
import backupapi.PlantRefHandler
import backupapi.SetBackupResultHandler
import de.telnevio.apps.android.universe.entity.talvidor.TalviDorType
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.universe.network.endpoint.talvidor.v2.model.ApiTalviDorTypeV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import backupmapper.TalviDorMapper
import backupapimodel.ApiTalviDorV2
import jsonpatch.JsonPatchItem as JsonPatchEntry
import backupdata.BatteryBackup
import backupdata.BatteryBackupOptions
import stream.ResultStream

class TalviDorApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val talviDorApi: TalviDorApiV2,
    private val plantApi: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager), TalviDorApiDataSource {

    /**
     * Uses the same mapping as the final read in setTalviDorType, so both report a missing
     * backup the same way.
     */
    override fun getTalviDor(): ResultStream<AppResult<BatteryBackup>> {
        return apiCall(
            remoteCall = {
                talviDorApi.getTalviDor()
            },
            resultConverter = ::mapBackupApiGetResult
        )
    }

    // Patches the backup type, then queries the plant, then reads the battery backup again.
    override fun setTalviDorType(type: TalviDorType): ResultStream<AppResult<BatteryBackup>> {
        // DcLinkOperation is sent to the API as Dlp; the when covers every type, so a new
        // TalviDorType fails to compile until it is mapped here.
        val apiTalviDorType = when (type) {
            TalviDorType.None -> ApiTalviDorTypeV2.None
            TalviDorType.Eps -> ApiTalviDorTypeV2.Eps
            TalviDorType.DcLinkOperation -> ApiTalviDorTypeV2.Dlp
        }
        // The mapped type goes into a single replace operation, which is sent as a one-element
        // patch list.
        val patchEntry = JsonPatchEntry(
            operation =  ApiJsonPatchOperation.Replace,
            path = "/backupType",
            value = apiTalviDorType,
        )
        // flatMapApiCall feeds the patch step's plantId into the plant request. thenApiCall starts
        // the final read without using the plant response, so the caller receives the backup as it
        // reads after the patch.
        return apiCall(
            remoteCall = {
                talviDorApi.setTalviDorType(
                    listOf(patchEntry),
                    "Plant:1",
                    "IGULD:SELF"
                )
            },
            resultConverter = SetBackupResultHandler()
        ).flatMapApiCall(
            remoteCall = { plantAddress ->
                plantApi.getPlant(
                    id = plantAddress.plantId,
                    mode = "Plant:1"
                )
            },
            resultConverter = PlantRefHandler()
        ).thenApiCall(
            remoteCall = {
                talviDorApi.getTalviDor()
            },
            resultConverter = ::mapBackupApiGetResult
        )
    }

    override fun getTalviDorOptions2(): ResultStream<AppResult<BatteryBackupOptions>> {
        // Options use the same fixed argument pair as the patch request and have no follow-up
        // read.
        return apiCall(
            remoteCall = {
                talviDorApi.getTalviDorOptions("Plant:1", "IGULD:SELF")
            },
            resultConverter = OptionsResultHandler()
        )
    }

    // A successful response without a mappable backup is turned into a failure.
    private fun mapBackupApiGetResult(
        apiGetResult: AppResult<ApiTalviDorV2>
    ): AppResult<BatteryBackup> {
        // Empty, Failure and Loading go through mapIfNotNull, while Success uses map, and a null
        // result from map is replaced below.
        return when (apiGetResult) {
            is AppResult.Empty -> apiGetResult.mapIfNotNull(TalviDorMapper::map)
            is AppResult.Failure -> apiGetResult.mapIfNotNull(TalviDorMapper::map)
            is AppResult.Loading -> apiGetResult.mapIfNotNull(TalviDorMapper::map)
            is AppResult.Success -> {
                // A null from map becomes a Failure carrying an IllegalStateException with no
                // message, so this branch never returns a Success without a backup.
                apiGetResult.map(TalviDorMapper::map)
                    ?: AppResult.Failure(throwable = IllegalStateException())
            }
        }
    }

}
