/*
 * Reads and updates the portal access properties through PortalAccessApi and returns flows of
 * AppResult built by the UniverseApiDataSource helpers. getPortalSync fetches the properties and
 * maps the DTO to PortalAccessProperties with PortalAccessPropertiesMapper. setPortalSync sends a
 * single JSON patch that replaces /isPortalSyncEnabled. It then chains a plant patch on
 * settingsApi, keyed by a PlantRef's plantId, with SyncPolicy and SyncErrorHandler handed to the
 * helpers. The two methods share nothing beyond the injected APIs.
 */
package de.telnevio.apps.android.universe.network.endpoint.systemportalaccess.v2

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import errors.ErrorManager
import jsonpatch.JsonPatchItem as JsonPatchEntry
import kotlinx.coroutines.flow.Flow
import app.api7.TaskStatusApiService as PlantApi
import plantmodel.PlantRef
import portalaccess.PortalAccessApi
import portalaccess.SyncErrorHandler
import portalaccess.SyncPolicy
import portalaccess.SystemPortalAccessApiDataSource
import portaldto.PortalAccessPropertiesDto
import portalmapper.PortalAccessPropertiesMapper
import portalmodel.PortalAccessProperties

/**
 * settingsApi is used only for the plant patch in setPortalSync, while portalAccessApi serves both
 * the read and the property patch.
 */
internal class SystemPortalAccessApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val portalAccessApi: PortalAccessApi,
    private val settingsApi: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager),
    SystemPortalAccessApiDataSource {

    override fun getPortalSync(): Flow<AppResult<PortalAccessProperties>> {
        // Every emission passes through mapPortalAccessApiGetResult, so callers see
        // PortalAccessProperties rather than the DTO.
        return fetchWithStrategy(
            { portalAccessApi.getPortalAccessProperties("Plant:1") },
            ::mapPortalAccessApiGetResult,
            null,
        )
    }

    override fun setPortalSync(enabled: Boolean): Flow<AppResult<Unit>> {
        // Builds one Replace operation carrying the requested value, so enabled = false yields a
        // one-entry list whose value is false, and no other property is touched.
        val operations = listOf(
            JsonPatchEntry(
                ApiJsonPatchOperation.Replace,
                "/isPortalSyncEnabled",
                enabled,
            ),
        )
        // The plant is patched once the portal access patch has gone through.
        return chainWithStrategy(
            fetchWithStrategy(
                { portalAccessApi.patchPortalAccessProperties(operations, "Plant:1") },
                SyncPolicy(),
                null,
            ),
            { plantRef: PlantRef -> settingsApi.patchPlant(plantRef.plantId, "Plant:1") },
            SyncErrorHandler(),
        )
    }

    // A success whose data cannot be mapped is turned into a failure.
    private fun mapPortalAccessApiGetResult(
        result: AppResult<PortalAccessPropertiesDto>,
    ): AppResult<PortalAccessProperties> =
        when (result) {
            is AppResult.Success -> PortalAccessPropertiesMapper.map(result.data)?.let { AppResult.Success(it) } ?: AppResult.Failure(throwable = IllegalStateException())
            is AppResult.Empty -> AppResult.Empty(result.data?.let { PortalAccessPropertiesMapper.map(it) })
            is AppResult.Loading -> AppResult.Loading(result.data?.let { PortalAccessPropertiesMapper.map(it) })
            is AppResult.Failure -> AppResult.Failure(error = result.error, data = result.data?.let { PortalAccessPropertiesMapper.map(it) }, throwable = result.throwable)
        }
}
