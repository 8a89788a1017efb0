/*
 * Implements the WelbeDex data source over two network services: WelbeDexEndpoint for reading and
 * patching the energy management properties, and PlantApi for loading a plant. Reads go through
 * fetchFlow with a mapper that converts the API result into the app's WelbeDex or WelbeDexOptions
 * type. Each setter only builds a list of JSON Patch entries and hands it to applyPatches, which
 * runs one chain: send the patch, load the plant, then re-read and map the properties. Every
 * endpoint call passes the same literal "Plant:1".
 */
package de.telnevio.apps.android.universe.network.endpoint.welbedex.v2

import La.PlantRef
import app.network2.PlantApi
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem as JsonPatchEntry
import de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2.WelbeDexApiDataSource
import nb.WelbeDexEndpoint
import nb.OptionsResultMapper
import nb.PatchFlowMapper
import nb.PatchResultMapper
import ob.WelbeDexPropertiesMapper
import app.energy2.BackupReserveSettings as BackupReserve
import app.energy2.WelbeDexConfiguration as WelbeDex
import app.energy2.WelbeDexDefaultProfileConfig
import app.dradelio.ApiWelbeDexPropertiesV2 as WelbeDexProperties
import welbedex.WelbeDexOptions
import kotlinx.coroutines.flow.Flow
import errors.ErrorManager

internal class WelbeDexApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val welbeDexEndpoint: WelbeDexEndpoint,
    private val plantService: PlantApi
) : UniverseApiDataSource(connectivity, errorManager), WelbeDexApiDataSource {

    override fun getWelbeDex(): Flow<AppResult<WelbeDex>> = fetchFlow(
        networkResultSource = {
            welbeDexEndpoint.getWelbeDexProperties("Plant:1")
        },
        mapper = ::mapWelbeDexApiGetResult
    )

    /**
     * Shared by getWelbeDex and the last step of applyPatches, so reads and writes both return the
     * configuration mapped by WelbeDexPropertiesMapper.
     */
    private fun mapWelbeDexApiGetResult(result: AppResult<WelbeDexProperties>) =
        result.map(WelbeDexPropertiesMapper::map)

    override fun getWelbeDexOptions(): Flow<AppResult<WelbeDexOptions>> =
        fetchFlow(
            networkResultSource = {
                welbeDexEndpoint.getWelbeDexOptions(
                    "Plant:1"
                )
            },
            mapper = OptionsResultMapper()
        )

    override fun setWelbeDex(welbeDex: WelbeDex): Flow<AppResult<WelbeDex>> =
        applyPatches {
            // A null selectedProfileId gives a null entry that filterNotNull drops, so the patch
            // has two or three entries. emMode is always set to "ManualProfile".
            listOf(
                welbeDex.selectedProfileId?.let { id ->
                    JsonPatchEntry(
                        ApiJsonPatchOperation.Replace,
                        "/selectedProfileId",
                        id
                    )
                },
                JsonPatchEntry(ApiJsonPatchOperation.Replace, "/emMode", "ManualProfile"),
                JsonPatchEntry(
                    ApiJsonPatchOperation.Replace,
                    "/isWelbeDexEnabled",
                    welbeDex.isWelbeDexEnabled
                )
            ).filterNotNull()
        }

    override fun setDefaultWelbeDexProfiles(
        selectedProfileId: String,
        profiles: List<WelbeDexDefaultProfileConfig>
    ): Flow<AppResult<WelbeDex>> =
        applyPatches {
            buildList {
                // In JSON Patch, the path "/profiles/-" appends to the end of the array, so two
                // profiles give two Add entries and five entries in all.
                addAll(profiles.map { JsonPatchEntry(ApiJsonPatchOperation.Add, "/profiles/-", it) })
                // JSON Patch applies operations in list order, so the profiles are appended before
                // selectedProfileId is replaced.
                add(JsonPatchEntry(ApiJsonPatchOperation.Replace, "/selectedProfileId", selectedProfileId))
                add(JsonPatchEntry(ApiJsonPatchOperation.Replace, "/emMode", "ManualProfile"))
                add(JsonPatchEntry(ApiJsonPatchOperation.Replace, "/isWelbeDexEnabled", true))
            }
        }

    override fun setBackupReserve(backupReserve: BackupReserve): Flow<AppResult<WelbeDex>> =
        applyPatches {
            buildList {
                // Wraps the single isEnabled entry in a one-item list, which has the same effect
                // as a plain add.
                addAll(
                    listOf(
                        JsonPatchEntry(
                            ApiJsonPatchOperation.Replace,
                            "/backupReserve/isEnabled",
                            backupReserve.isEnabled
                        )
                    )
                )

                // The percentage is sent only when enabled: isEnabled=false gives one entry, while
                // isEnabled=true with 30 gives two entries.
                if (backupReserve.isEnabled) {
                    add(
                        JsonPatchEntry(
                            ApiJsonPatchOperation.Replace,
                            "/backupReserve/backupReserveInPercent",
                            backupReserve.backupReserveInPercent
                        )
                    )
                }
            }
        }

    override fun setBackupReserveIsEnabled(): Flow<AppResult<WelbeDex>> =
        applyPatches {
            // Uses the same patch, plant and re-read chain as the other setters, so the caller
            // gets back the re-read configuration.
            listOf(
                JsonPatchEntry(
                    ApiJsonPatchOperation.Replace,
                    "/backupReserve/isEnabled",
                    false
                )
            )
        }

    // Sends the patches, then loads the plant and finally re-reads the energy management properties.
    private fun applyPatches(
        patches: suspend () -> List<JsonPatchEntry>
    ): Flow<AppResult<WelbeDex>> {
        // patches() is called inside this lambda, so the list is built only when fetchFlow runs
        // the source, not when applyPatches is called.
        val networkResultSource: suspend () -> WelbeDexPropertiesPatch = {
            welbeDexEndpoint.patchWelbeDex(
                patches(),
                "Plant:1"
            )
        }

        // Takes the PlantRef produced by the patch step and loads the plant by its plantId.
        val plantApiNetworkResultSource: suspend (PlantRef) -> PlantBase = {
            plantService.getPlant(it.plantId, "Plant:1")
        }

        val welbeDexApiNetworkResultSource: suspend () -> WelbeDexProperties =
            {
                welbeDexEndpoint.getWelbeDexProperties(
                    "Plant:1"
                )
            }

        // Each stage takes the previous stage's result, so the plant load needs a PlantRef from
        // the patch step before properties are re-read.
        return fetchFlow(networkResultSource = networkResultSource, mapper = PatchResultMapper())
            .transformFlow(plantApiNetworkResultSource, PatchFlowMapper())
            .executeAndMap(
                successFetchSource = welbeDexApiNetworkResultSource,
                successResultMapper = ::mapWelbeDexApiGetResult
            )
    }
}
