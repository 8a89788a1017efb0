/*
 * Exposes the AFCI configuration as flows of AppResult. Reading fetches the properties and maps
 * them to the domain configuration. Setting the restart type sends one JSON Patch replace, follows
 * the returned plant reference and then re-reads the properties. Both paths share
 * mapAfciApiGetResult, so a write ends with the same domain configuration a plain read would give.
 */
package de.telnevio.apps.android.universe.network.endpoint.afci.v2

import apimodel.ApiAfciConfiguration
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import datasource.AfciDataSource
import datasource.PatchResultMapper
import datasource.PlantResultMapper
import de.telnevio.apps.android.universe.entity.afci.AfciConfiguration
import de.telnevio.apps.android.universe.entity.afci.AfciRestartType
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.universe.network.endpoint.afci.v2.model.ApiAfciRestartTypeV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import errors.ErrorManager
import jsonpatch.JsonPatchItem as JsonPatchEntry
import kotlinx.coroutines.flow.Flow
import mapper.AfciConfigMapper
import operation.PlantRef
import plant.PlantApi
import util.ListFactory

internal class AfciApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val api: AfciApi,
    private val remote: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager), AfciDataSource {

    /**
     * Keeps the state of the incoming result and converts only its payload. Loading, Cached and
     * Failure pass a null payload through as null, whereas Success must yield a configuration.
     */
    private fun mapAfciApiGetResult(result: AppResult<ApiAfciConfiguration>): AppResult<AfciConfiguration> =
        when (result) {
            is AppResult.Success -> {
                val configuration = AfciConfigMapper.toAfciConfiguration(result.data)
                if (configuration != null) {
                    AppResult.Success(configuration)
                } else {
                    // A successful response without a usable configuration is treated as a failure
                    AppResult.Failure(throwable = IllegalStateException())
                }
            }
            is AppResult.Loading -> AppResult.Loading(
                result.data?.let { AfciConfigMapper.toAfciConfiguration(it) },
            )
            is AppResult.Cached -> AppResult.Cached(
                result.data?.let { AfciConfigMapper.toAfciConfiguration(it) },
            )
            is AppResult.Failure -> AppResult.Failure(
                error = result.error,
                data = result.data?.let { AfciConfigMapper.toAfciConfiguration(it) },
                throwable = result.throwable,
            )
        }

    override fun setAfciRestartType(afciRestartType: AfciRestartType): Flow<AppResult<AfciConfiguration>> {
        // Only the manualRestart path is patched. Because the when has no else branch, a new
        // AfciRestartType value must be mapped here before this compiles.
        val patchEntry = JsonPatchEntry(
            ApiJsonPatchOperation.Replace,
            "/manualRestart",
            when (afciRestartType) {
                AfciRestartType.OFF -> ApiAfciRestartTypeV2.Off
                AfciRestartType.ON -> ApiAfciRestartTypeV2.On
                AfciRestartType.FIVE_ERRORS_24H -> ApiAfciRestartTypeV2.FiveErrIn24h
            },
        )

        // Patch the properties, follow up on the returned reference, then reload the configuration
        val patchFlow = chainRequest(
            requestFlow(
                { api.setAfciProperties(ListFactory.listOf(patchEntry), "Plant:1", "IGULD:SELF") },
                PatchResultMapper(),
                null,
            ),
            { ref: PlantRef -> remote.getPlant(ref.id, "Plant:1") },
            PlantResultMapper(0),
        )
        // The configuration emitted last comes from a fresh properties read mapped by
        // mapAfciApiGetResult, not from the patch response itself.
        return refetchAfter(patchFlow, api::getAfciProperties, ::mapAfciApiGetResult)
    }

    override fun getAfciConfiguration(): Flow<AppResult<AfciConfiguration>> {
        // Uses the same mapping as the write path, so a successful response without a usable
        // configuration surfaces as a Failure here too.
        return requestFlow({ api.getAfciProperties() }, ::mapAfciApiGetResult, null)
    }
}
