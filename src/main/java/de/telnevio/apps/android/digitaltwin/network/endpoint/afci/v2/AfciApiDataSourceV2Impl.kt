/*
 * Reads and changes the AFCI settings of one device component through AfciPropertiesApi, using
 * request helpers inherited from DigitalTwinApiDataSource. A read is a single GET passed to
 * execute and converted by mapAfciApiGetResult. A restart-type change sends a JSON Patch and hands
 * its outcome to awaitTaskStatus with taskStatusApiService. That result then goes to
 * verifyWithSimpleRequest with a fresh GET converted by the same mapper.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2

import afciapi.AfciApiDataSource
import app.api2.AfciPropertiesApi
import app.lanrara.AfciConfigMapper
import afcimodel.AfciConfigSource

import client.ApiClient
import client.ApiConfig

import app.device2.GarvaVoRequestType.ComponentId

import connectionmode.toWireName

import app.apierror.Resource

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.model.ApiAfciRestartTypeV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation

import jsonpatch.JsonPatchItem

import app.api7.TaskStatusApiService

class AfciApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val afciApiServiceV2: AfciPropertiesApi,
    private val taskStatusApiService: TaskStatusApiService
) : AfciApiDataSource, DigitalTwinApiDataSource(apiClient, apiConfig) {
    /**
     * The GET is passed as a lambda, so execute decides when it is sent, and the raw
     * AfciConfigSource result is converted by mapAfciApiGetResult.
     */
    override fun getAfciConfiguration(
        componentId: ComponentId
    ) =
        execute(
            { afciApiServiceV2.getAfciProperties(toWireName(componentId)) },
            ::mapAfciApiGetResult,
            null
        )

    /**
     * The patch replaces only the /manualRestart path with the value from mapToApi; identity
     * lambdas pass the patch and task results on unchanged, and the reload is mapped as in
     * getAfciConfiguration.
     */
    fun setAfciRestartType(
        afciRestartType: AfciRestartType,
        componentId: ComponentId
    ) =
        JsonPatchItem(ApiJsonPatchOperation.Replace, "/manualRestart", afciRestartType.mapToApi())
            .let { restartTypePatch ->
                // Patch the setting, wait for the resulting task, then reload the configuration
                verifyWithSimpleRequest(
                    awaitTaskStatus(
                        execute(
                            {
                                afciApiServiceV2.patchAfciProperties(
                                    toWireName(componentId),
                                    restartTypePatch
                                )
                            },
                            { it },
                            null
                        ),
                        { taskStatusApiService.getTaskStatus(it) },
                        { it }
                    ),
                    { afciApiServiceV2.getAfciProperties(toWireName(componentId)) },
                    ::mapAfciApiGetResult
                )
            }

    private fun mapAfciApiGetResult(result: Resource<AfciConfigSource>): Resource<AfciConfiguration> {
        // Loading, Empty and Error keep their kind, reason and throwable, and any value they carry
        // is mapped too; a missing value stays null.
        return when (result) {
            is Resource.Loading -> Resource.Loading(value = result.value?.let(AfciConfigMapper::toAfciConfiguration))
            is Resource.Empty -> Resource.Empty(value = result.value?.let(AfciConfigMapper::toAfciConfiguration))
            is Resource.Error -> Resource.Error(
                reason = result.reason,
                throwable = result.throwable,
                value = result.value?.let(AfciConfigMapper::toAfciConfiguration)
            )
            is Resource.Success -> {
                val configuration = AfciConfigMapper.toAfciConfiguration(result.value)
                // When the mapper cannot build a configuration, Success becomes an Error with only
                // a bare IllegalStateException, so this method never returns Success with a null
                // payload.
                if (configuration != null) {
                    Resource.Success(configuration)
                } else {
                    Resource.Error(throwable = IllegalStateException())
                }
            }
        }
    }

    /**
     * This when is an expression with no else branch, so it must cover every AfciRestartType; a
     * new constant will not compile until it gets an ApiAfciRestartTypeV2 counterpart here.
     */
    private fun AfciRestartType.mapToApi() =
        when (this) {
            AfciRestartType.Off -> ApiAfciRestartTypeV2.Off
            AfciRestartType.On -> ApiAfciRestartTypeV2.On
            AfciRestartType.FiveErrIn24h -> ApiAfciRestartTypeV2.FiveErrIn24h
        }
}
