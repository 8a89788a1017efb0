/*
 * Sets the plant's installer password. It sends one JSON Patch replace operation through the
 * server service, then reloads the plant using the id that comes back from the patch. The result
 * of that second request is what the returned flow carries.
 */
package de.telnevio.apps.android.universe.network.endpoint.sd2pserver.v1

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import errors.ErrorManager
import jsonpatch.JsonPatchItem as JsonPatchEntry
import kotlinx.coroutines.flow.Flow
import plant.PlantApi
import sd2pserver.Sd2pServerApi
import sd2pserver.Sd2pServerService

class Sd2pServerApiDataSourceV1Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val serverApi: Sd2pServerService,
    private val plantRepository: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager), Sd2pServerApi {

    override fun setSd2pPassword(password: String): Flow<AppResult<Unit>> {
        // The password string is put as-is into the value of the replace operation at the
        // installer password path.
        val patchOperations = listOf(
            JsonPatchEntry(
                operation = ApiJsonPatchOperation.Replace,
                path = "/userLevels/installer/password",
                value = password,
            ),
        )

        // requestFlow gets the patch call, an identity mapper and null. flatMapLatestMapBoth then
        // fetches the plant with the id taken from that result, and its second lambda drops the
        // patch value and wraps only the fetched plant in AppResult.Success.
        return requestFlow(
            { serverApi.patchPlantSettings(patchOperations, "Plant:1", "IGULD:SELF") },
            { result -> result },
            null,
        ).flatMapLatestMapBoth(
            mapBlock = { plantRepository.getPlant(it.id, "Plant:1") },
            nextMapBoth = { _, it -> AppResult.Success(it) },
        )
    }
}
