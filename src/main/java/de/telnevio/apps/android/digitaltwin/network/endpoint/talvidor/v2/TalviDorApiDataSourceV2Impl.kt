/*
 * Reads and changes the battery backup type of one device component through TalviDorApi, with
 * every request naming the fixed PLANT. Reads go through the inherited execute, with
 * mapBackupApiGetResult or mapTalviDorOptions turning the API result into app data. A type change
 * chains three steps. execute sends a one-item JSON Patch, awaitTaskStatus gets a lookup into
 * TaskStatusApiService, and verifyWithSimpleRequest fetches the properties again. Both the change
 * and the plain read map through mapBackupApiGetResult, so they emit the same TalviDorData shape.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2

import kotlinx.coroutines.flow.Flow
import app.battery2.TalviDorData
import app.network.talvidor.TalviDorApi
import talvidor.toTalviDorSettingsOrNull
import battery2.ApiTalviDorPropertiesV2 as ApiTalviDorSettings
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.awaitTaskStatus
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.verifyWithSimpleRequest
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2.model.ApiTalviDorTypeV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import client.ApiClient
import client.ApiConfig
import app.api7.TaskStatusApiService

/**
 * The device's battery backup (digital twin, version 2).
 */
class TalviDorApiDataSourceV2Impl(
    client: ApiClient,
    config: ApiConfig,
    private val talviDorService: TalviDorApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(client, config) {
    /**
     * The patch step's identity mapper hands the raw update Resource to awaitTaskStatus. The Flow
     * returned here is typed by the final read's mapper, not by the patch response.
     */
    fun setTalviDorType(
        type: TalviDorType,
        componentId: ActivePowerFallbackRequestType.ComponentId,
    ): Flow<Resource<TalviDorData>> {
        // The list sent holds only this one Replace operation on /backupType.
        val patchData = JsonPatchItem(
            operation = ApiJsonPatchOperation.Replace,
            path = "/backupType",
            value = when (type) {
                // The when covers every TalviDorType value, so adding a new type stops
                // compilation here until it is mapped.
                TalviDorType.None -> ApiTalviDorTypeV2.None
                TalviDorType.Eps -> ApiTalviDorTypeV2.Eps
                // Each entity value maps to the V2 API constant of the same name, so a rename on
                // either side must be mirrored here.
                TalviDorType.Dlp -> ApiTalviDorTypeV2.Dlp
            },
        )
        // Send the patch, wait for the resulting task, then read the settings back.
        return verifyWithSimpleRequest(
            awaitTaskStatus(
                execute(
                    { talviDorService.updateProperties(PLANT, toWireName(componentId), listOf(patchData)) },
                    { it },
                    null,
                ),
                { taskStatusApiService.getTaskStatus(it) },
                { it },
            ),
            { talviDorService.fetchProperties(PLANT, toWireName(componentId)) },
            ::mapBackupApiGetResult,
        )
    }

    /**
     * A plain read with the same fetch and mapper that setTalviDorType uses after its change.
     */
    fun getTalviDor(
        componentId: ActivePowerFallbackRequestType.ComponentId,
    ): Flow<Resource<TalviDorData>> =
        execute(
            { talviDorService.fetchProperties(PLANT, toWireName(componentId)) },
            ::mapBackupApiGetResult,
            null,
        )

    /**
     * Maps the options result to the backup types the device offers (mapTalviDorOptions).
     */
    fun getTalviDorOptions(componentId: ActivePowerFallbackRequestType.ComponentId) =
        execute(
            { talviDorService.fetchOptions(PLANT, toWireName(componentId)) },
            ::mapTalviDorOptions,
            null,
        )

    /**
     * Public so it can be passed as a function reference. Every Resource state keeps its kind. For
     * example, an Error keeps its reason and throwable, and its value is converted, or stays null
     * when there was none.
     */
    fun mapBackupApiGetResult(
        backupSettings: Resource<ApiTalviDorSettings>,
    ): Resource<TalviDorData> =
        when (backupSettings) {
            is Resource.Success -> {
                val settings = backupSettings.value?.toTalviDorSettingsOrNull()
                // A Success is emitted only with a non-null settings object. A null conversion
                // result never reaches callers as Success(null).
                if (settings != null) {
                    Resource.Success(settings)
                } else {
                    // As in the device info source, this Error sets only an IllegalStateException
                    // with no message, and leaves the reason and value unset.
                    Resource.Error(throwable = IllegalStateException())
                }
            }
            is Resource.Loading ->
                Resource.Loading(backupSettings.value?.toTalviDorSettingsOrNull())
            is Resource.Empty ->
                Resource.Empty(backupSettings.value?.toTalviDorSettingsOrNull())
            is Resource.Error ->
                Resource.Error(
                    backupSettings.reason,
                    backupSettings.throwable,
                    backupSettings.value?.toTalviDorSettingsOrNull(),
                )
        }
}

/** The plant every digital-twin request of the device names (the device's own plant). */
private const val PLANT = "Plant:1"
