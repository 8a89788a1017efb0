/*
 * Reads and writes the sub-device automatic-update setting through the fetch helpers of
 * UniverseApiDataSource, and returns flows of AppResult. The read path passes the DTO result
 * through a private adapter that keeps the AppResult variant and maps any DTO it carries to the
 * domain model. The write path sends a one-entry JSON Patch. It then chains a plant request keyed
 * by the plantId from the patch response, so the returned flow depends on both calls running in
 * that order.
 */
package de.telnevio.apps.android.universe.network.endpoint.systemupdate.subdevice.v2

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import dto.SubDeviceUpdateDto
import errors.ErrorManager
import jsonpatch.JsonPatchItem as JsonPatchEntry
import mapper.SubDeviceUpdateMapper
import plant.PlantApi
import kotlinx.coroutines.flow.Flow as c_2
import subdevice.SubDeviceUpdate
import subdeviceupdate.ApiFlowAdapter
import subdeviceupdate.ResultAdapter
import subdeviceupdate.SubDeviceUpdateApi
import subdeviceupdate.SubDeviceUpdateApiDataSource

/**
 * The sub-device update endpoints and the follow-up plant request both use this same engine id.
 */
private const val SUB_DEVICE_ENGINE_ID = "Plant:1"

internal class SubDeviceUpdateApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val subDeviceUpdateApi: SubDeviceUpdateApi,
    private val plantApi: PlantApi
) : UniverseApiDataSource(connectivity, errorManager), SubDeviceUpdateApiDataSource {
    /**
     * The third fetch argument is null here, as it is in setSubDeviceUpdate.
     */
    override fun getSubDeviceUpdate(): c_2<AppResult<SubDeviceUpdate>> = fetch(
        call = { subDeviceUpdateApi.getSubDeviceUpdateProperties(SUB_DEVICE_ENGINE_ID) },
        resultAdapter = ::mapSubDeviceUpdateApiGetResult,
        null
    )

    override fun setSubDeviceUpdate(subDeviceUpdate: SubDeviceUpdate): c_2<AppResult<Unit>> {
        // The patch replaces only automaticUpdateDevices, so no other property of the given
        // SubDeviceUpdate is sent.
        val patch = listOf(
            JsonPatchEntry(
                operation = ApiJsonPatchOperation.Replace,
                path = "/automaticUpdateDevices",
                value = subDeviceUpdate.automaticUpdateDevices
            )
        )
        val update = fetch(
            call = { subDeviceUpdateApi.setSubDeviceUpdateProperties(patch, SUB_DEVICE_ENGINE_ID) },
            resultAdapter = ApiFlowAdapter(0),
            null
        )
        // The plant lookup needs the plantId from the patch call's result, so it depends on that
        // call finishing first.
        return update.fetchThen(
            call = { result -> plantApi.getPlant(plantId = result.plantId, engineId = SUB_DEVICE_ENGINE_ID) },
            resultAdapter = ResultAdapter(0)
        )
    }

    /**
     * For Empty, Loading and Failure, a missing DTO and one the mapper turns into null both give
     * data = null. For example, Loading(data = dto) with an unmappable dto becomes Loading(data =
     * null). Failure keeps its cause and error unchanged.
     */
    private fun mapSubDeviceUpdateApiGetResult(result: AppResult<SubDeviceUpdateDto>): AppResult<SubDeviceUpdate> =
        when (result) {
            is AppResult.Success -> {
                val subDeviceUpdate = SubDeviceUpdateMapper.map(dto = result.data)
                // A successful response that cannot be mapped is reported as a failure
                when (subDeviceUpdate) {
                    null -> AppResult.Failure(cause = IllegalStateException())
                    else -> AppResult.Success(data = subDeviceUpdate)
                }
            }

            is AppResult.Empty                                        ->
                AppResult.Empty(data = result.data?.let { SubDeviceUpdateMapper.map(dto = it) })

            is AppResult.Loading                                      ->
                AppResult.Loading(data = result.data?.let { SubDeviceUpdateMapper.map(dto = it) })

            is AppResult.Failure                                      ->
                AppResult.Failure(
                    cause = result.cause,
                    error = result.error,
                    data = result.data?.let { SubDeviceUpdateMapper.map(dto = it) }
                )
        }
}
