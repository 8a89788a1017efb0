/*
 * Reads and starts the plant self-test through the self-test service. Reading makes one
 * configuration request, mapped by SelftestConfigurationMapper. Starting goes through a chain: it
 * patches /startSelfTest to true and maps the reply with SelftestResultMapper. It then loads the
 * plant by the returned id and merges both values through SelftestResultCombiner. Last,
 * zipMapNotOfType joins that flow with a configuration request mapped by SelftestStatusMapper.
 */
package de.telnevio.apps.android.universe.network.endpoint.selftest.v2

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import errors.ErrorManager
import jsonpatch.JsonPatchItem as JsonPatchEntry
import kotlinx.coroutines.flow.Flow
import plant.PlantApi
import selftest.SelftestApi
import selftest.SelftestConfigurationMapper
import selftest.SelftestResultCombiner
import selftest.SelftestResultMapper
import selftest.SelftestStatusMapper
import selftestconfig.SelftestConfiguration

class SelftestApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val selftestService: SelftestService,
    private val plantRepository: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager), SelftestApi {

    override fun getPlantSelftestConfiguration(): Flow<AppResult<SelftestConfiguration>> =
        requestFlow(selftestService::getPlantSelftestConfiguration, SelftestConfigurationMapper(), null)

    override fun startSelftest(): Flow<AppResult<SelftestConfiguration>> {
        // The order is fixed: the plant lookup needs the id from the patch reply, and the combiner
        // gets both the patch result and the plant.
        return requestFlow(
            {
                // The patch list is built inside the request block, so each invocation of the
                // block creates a fresh one.
                val patch = listOf(
                    JsonPatchEntry(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/startSelfTest",
                        value = true,
                    ),
                )
                // The plant and scope arguments are the same fixed strings the other data sources
                // here pass.
                selftestService.patchPlantSelftest(patch, "Plant:1", "IGULD:SELF")
            },
            SelftestResultMapper(),
            null,
        ).flatMapLatestMapBoth(
            { plantRepository.getPlant(it.id, "Plant:1") },
            SelftestResultCombiner(),
        ).zipMapNotOfType(selftestService::getPlantSelftestConfiguration, SelftestStatusMapper())
    }

}
