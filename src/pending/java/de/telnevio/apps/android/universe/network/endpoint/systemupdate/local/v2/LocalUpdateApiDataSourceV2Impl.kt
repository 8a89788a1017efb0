/*
 * Reads and writes the local automatic-update setting through LocalUpdateApi, using the request
 * helpers inherited from UniverseApiDataSource. A write sends one JSON Patch replace operation,
 * then passes the plant id from that result to PlantApi to update the plant, and maps that second
 * response with LocalUpdateResultMapper. A read fetches the update properties and converts the
 * response with LocalUpdateMapper. Both paths send the same fixed identifier strings to the API.
 */
package de.telnevio.apps.android.universe.network.endpoint.systemupdate.local.v2

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import errors.ErrorManager
import de.telnevio.apps.android.universe.entity.systemupdate.local.LocalUpdate
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem as JsonPatchEntry
import de.telnevio.apps.android.universe.network.endpoint.plant.PlantApi
import de.telnevio.apps.android.universe.network.endpoint.systemupdate.local.LocalUpdateApi
import de.telnevio.apps.android.universe.network.endpoint.systemupdate.local.LocalUpdateDataSource
import de.telnevio.apps.android.universe.network.endpoint.systemupdate.local.LocalUpdateErrorMapper
import de.telnevio.apps.android.universe.network.endpoint.systemupdate.local.LocalUpdateResultMapper
import kotlinx.coroutines.flow.Flow

internal class LocalUpdateApiDataSourceV2Impl(
  connectivity: Connectivity,
  errorManager: ErrorManager,
  private val api: LocalUpdateApi,
  private val plantApi: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager), LocalUpdateDataSource {

  override fun setLocalUpdate(localUpdate: LocalUpdate): Flow<AppResult<Unit>> {
    // Only automaticUpdateLocal is patched, so any other fields of LocalUpdate are not sent.
    val patch =
      listOf(
        JsonPatchEntry(
          op = ApiJsonPatchOperation.Replace,
          path = "/automaticUpdateLocal",
          value = localUpdate.automaticUpdateLocal,
        )
      )
    // Errors from the patch call are mapped by LocalUpdateErrorMapper, and the onSuccess step
    // takes the plantId from the patch call's response to update the plant.
    val result =
      requestFlow(
          onApiCall = { api.setLocalUpdateProperties(patch, "Plant:1", "IGULD:SELF") },
          errorMapper = LocalUpdateErrorMapper(),
          null,
        )
        .flatMapResult(
          onSuccess = { plantApi.updatePlant(it.plantId, "Plant:1") },
          resultMapper = LocalUpdateResultMapper(),
        )
    return result
  }

  override fun getLocalUpdate(): Flow<AppResult<LocalUpdate>> =
    requestFlow(
      onApiCall = { api.getLocalUpdateProperties("Plant:1", "IGULD:SELF") },
      ::mapLocalUpdateApiGetResult,
      null,
    )

  /**
   * For Success, a null from LocalUpdateMapper becomes a Failure carrying IllegalStateException,
   * so callers never get a success holding null. Empty, Failure and Loading go through
   * AppResult.map instead.
   */
  private fun mapLocalUpdateApiGetResult(
    result: AppResult<LocalUpdateResponse>
  ): AppResult<LocalUpdate?> =
    when (result) {
      is AppResult.Empty -> result.map { response -> LocalUpdateMapper.map(response) }
      is AppResult.Failure -> result.map { response -> LocalUpdateMapper.map(response) }
      is AppResult.Loading -> result.map { response -> LocalUpdateMapper.map(response) }
      is AppResult.Success ->
        LocalUpdateMapper.map(result.data)?.let { AppResult.Success(it) }
          ?: AppResult.Failure(throwable = IllegalStateException())
    }
}
