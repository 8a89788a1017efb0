/*
 * Reads and updates the NorroRen properties of one component of the fixed plant "Plant:1" through
 * NorroRenService, converting between the wire model NorroRenProperties and the domain
 * NorroRenConfiguration. A read is a single GET whose Resource is mapped by
 * mapNorroRenApiGetResult. An update first builds a JSON Patch list from the configuration, then
 * sends it and turns the response into a TaskStatusId. That result is chained through
 * verifyTaskStatus, which polls with getTaskStatus. Last comes verifyWithSimpleRequest, which uses
 * the same GET and mapper as the read path, so both public calls yield a Provider of the mapped
 * configuration.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2

import client.ApiClient
import client.ApiConfig
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName
import app.apierror.Resource
import app.apierror.mapToUnit
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenInitiator
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenOperationMode
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model.ApiNorroRenInitiatorV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model.ApiNorroRenOperationModeV2
import jsonpatch.JsonPatchItem
import provider.Provider
import norroren.NorroRenDataSource
import app.provider.NorroRenService
import rapidshutdownmapper.toNorroRenConfiguration
import oblenix.NorroRenProperties
import app.task.TaskStatusId
import app.api7.TaskStatusApiService
import taskstatus.taskIdOf

class NorroRenApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,

    private val norroRenService: NorroRenService,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(apiClient, apiConfig), NorroRenDataSource {

    /**
     * The GET result keeps its Resource state and only has its value converted by
     * mapNorroRenApiGetResult.
     */
    override fun getNorroRenConfiguration(componentId: ComponentId): Provider<NorroRenConfiguration> {
        return execute(
            { norroRenService.getNorroRenProperties(DEFAULT_PLANT_ID, componentId.toWireName()) },
            ::mapNorroRenApiGetResult,
            null,
        )
    }

    fun setNorroRenConfiguration(
        configuration: NorroRenConfiguration,
        componentId: ComponentId,
    ): Provider<NorroRenConfiguration> {
        // Both when expressions have no else branch, so adding a new domain mode or initiator
        // fails to compile until it is mapped here.
        val properties = NorroRenProperties(
            operationMode = when (configuration.operationMode) {
                NorroRenOperationMode.Off -> {
                    ApiNorroRenOperationModeV2.Off
                }

                NorroRenOperationMode.SunSpecShutdown -> {
                    ApiNorroRenOperationModeV2.FstShtdownSma
                }

                NorroRenOperationMode.On -> {
                    ApiNorroRenOperationModeV2.On
                }
            },
            initiator = configuration.initiator?.let {
                when (it) {
                    NorroRenInitiator.DigitalInput -> {
                        ApiNorroRenInitiatorV2.DigIn
                    }

                    NorroRenInitiator.AcDisconnect -> {
                        ApiNorroRenInitiatorV2.ACPvDscon
                    }
                }
            }
        )
        // The operation mode is always replaced, while "/initiator" is added only for a non-null
        // initiator. For example, On with no initiator yields one Replace item on "/operationMode"
        // and leaves the stored initiator as it is.
        val json = mutableListOf(
            JsonPatchItem(
                op = ApiJsonPatchOperation.Replace,
                path = "/operationMode",
                value = properties.operationMode,
            ),
        )
        if (configuration.initiator != null) {
            json.add(
                JsonPatchItem(
                    op = ApiJsonPatchOperation.Replace,
                    path = "/initiator",
                    value = properties.initiator,
                ),
            )
        }

        // The mapped task id from this PATCH feeds verifyTaskStatus, which turns the task result
        // into Unit. The final step re-reads the properties, so callers get a configuration rather
        // than a task id.
        return execute(
            {
                norroRenService.updateNorroRenProperties(
                    DEFAULT_PLANT_ID,
                    componentId.toWireName(),
                    json,
                )
            },
            { resource ->
                when (resource) {
                    // A successful update has to carry a task id, otherwise it is treated as an error.
                    is Resource.Success -> {
                        // taskIdOf may find no id in the response body. In that case the update
                        // becomes an Error holding an IllegalStateException with no reason.
                        val taskId = taskIdOf(resource.value)?.let(::TaskStatusId)
                        if (taskId != null) {
                            Resource.Success(taskId)
                        } else {
                            Resource.Error(throwable = IllegalStateException())
                        }
                    }

                    is Resource.Loading -> {
                        // Non-success states keep their state and carry a task id only when the
                        // response already holds a value from which one can be read.
                        Resource.Loading(resource.value?.let { taskIdOf(it) }?.let(::TaskStatusId))
                    }

                    is Resource.Empty -> {
                        Resource.Empty(resource.value?.let { taskIdOf(it) }?.let(::TaskStatusId))
                    }

                    is Resource.Error -> {
                        Resource.Error(
                            resource.reason,
                            value = resource.value?.let { taskIdOf(it) }?.let(::TaskStatusId),
                            throwable = resource.throwable,
                        )
                    }
                }
            },
            null,
        ).verifyTaskStatus(
            statusRequest = { getTaskStatus(it) },
            transform = { it.mapToUnit() },
        ).verifyWithSimpleRequest(
            { norroRenService.getNorroRenProperties(DEFAULT_PLANT_ID, componentId.toWireName()) },
            ::mapNorroRenApiGetResult,
        )
    }

    /**
     * The task is queried under the same fixed plant id that the PATCH used.
     */
    private suspend fun getTaskStatus(taskId: TaskStatusId) =
        taskStatusApiService.getTaskStatus(taskId.taskId, DEFAULT_PLANT_ID)

    /**
     * Each Resource state maps to the same state. Only the value is converted, and reason and
     * throwable pass through unchanged.
     */
    private fun mapNorroRenApiGetResult(
        result: Resource<NorroRenProperties>,
    ): Resource<NorroRenConfiguration> = when (result) {
        is Resource.Success -> Resource.Success(result.value.toNorroRenConfiguration())
        is Resource.Loading -> Resource.Loading(result.value?.toNorroRenConfiguration())
        is Resource.Empty -> Resource.Empty(result.value?.toNorroRenConfiguration())
        is Resource.Error -> Resource.Error(
            result.reason,
            value = result.value?.toNorroRenConfiguration(),
            throwable = result.throwable,
        )
    }

    companion object {
        /**
         * Every request in this class is addressed to this single plant id.
         */
        private const val DEFAULT_PLANT_ID = "Plant:1"
    }
}
