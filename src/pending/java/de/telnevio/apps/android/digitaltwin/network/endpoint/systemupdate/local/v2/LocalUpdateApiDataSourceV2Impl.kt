/*
 * Reads and writes the local-update properties of one fixed entity and converts each wrapped API
 * result into domain types. Reading fetches the properties for a component and maps them to a
 * LocalUpdateConfiguration. Writing sends one JSON Patch replace and takes a task id from the
 * response. That id is then passed to verifyTaskStatus with a call that fetches the task's status
 * for the same entity. Both paths run through the inherited execute, which hands the raw AppResult
 * to the given mapper.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.systemupdate.local.v2

import client.ApiClient
import client.ApiConfig
import app.localupdate.LocalUpdatePropertiesV2
import app.device2.GarvaVoRequestType as Component
import connectionmode.toWireName
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.core.mapToUnit
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import javax.inject.Inject
import jsonpatch.JsonPatchItem
import localupdate.LocalUpdateApi
import mapping.mapToResult
import update.LocalUpdateConfiguration
import app.task.TaskStatusId
import app.api7.TaskStatusApiService
import taskstatus.taskIdOf

// Setting automatic updates:
// 1. Patch value
// 2. Return task status for this patch
class LocalUpdateApiDataSourceV2Impl @Inject constructor(
    client: ApiClient,
    apiConfig: ApiConfig,
    private val localUpdateApiServiceV2: LocalUpdateApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(client, apiConfig) {

    /**
     * The component is addressed by its wire name, so read and write target the same component
     * only when given the same componentId.
     */
    fun getLocalUpdate(
        componentId: Component.ComponentId
    ) = execute(
        call = { localUpdateApiServiceV2.getLocalProperties(localUpdateEntityId, componentId.toWireName()) },
        mapToDomainResult = ::mapLocalUpdateApiGetResult
    )

    // Maps the API properties to the domain configuration; a success without a mappable value becomes an error
    private fun mapLocalUpdateApiGetResult(
        result: AppResult<LocalUpdatePropertiesV2>
    ): AppResult<LocalUpdateConfiguration> = when (result) {
        is AppResult.Success -> {
            // mapToResult can yield null, and then a success turns into an Error carrying only a
            // bare IllegalStateException. In the other branches a null data value stays null.
            val configuration = result.data.mapToResult()

            if (configuration != null) {
                AppResult.Success(configuration)
            } else {
                AppResult.Error(throwable = IllegalStateException())
            }
        }
        is AppResult.Loading -> AppResult.Loading(result.data?.mapToResult())
        is AppResult.Pending -> AppResult.Pending(result.data?.mapToResult())
        is AppResult.Error -> AppResult.Error(result.error, result.data?.mapToResult(), result.throwable)
    }

    /**
     * Only automaticUpdateLocal is patched, so any other field in configuration is never sent. The
     * caller receives the result of the task-status step, mapped to Unit.
     */
    fun setLocalUpdate(
        configuration: LocalUpdateConfiguration,
        componentId: Component.ComponentId
    ) = execute(
        call = {
            localUpdateApiServiceV2.updateLocalProperties(
                localUpdateEntityId,
                componentId.toWireName(),
                listOf(
                    JsonPatchItem(
                        ApiJsonPatchOperation.Replace,
                        "/automaticUpdateLocal",
                        configuration.automaticUpdateLocal
                    )
                )
            )
        },
        mapToDomainResult = { result ->
            when (result) {
                is AppResult.Success -> {
                    // A response without a task id gives null here, and the success becomes an
                    // Error. Loading, Pending and Error keep their state and convert any carried
                    // data the same way.
                    val taskStatusId = result.data.taskIdOf()?.let { TaskStatusId(it) }

                    if (taskStatusId != null) {
                        AppResult.Success(taskStatusId)
                    } else {
                        AppResult.Error(throwable = IllegalStateException())
                    }
                }
                is AppResult.Loading -> AppResult.Loading(result.data?.taskIdOf()?.let { TaskStatusId(it) })
                is AppResult.Pending -> AppResult.Pending(result.data?.taskIdOf()?.let { TaskStatusId(it) })
                is AppResult.Error -> AppResult.Error(
                    result.error,
                    result.data?.taskIdOf()?.let { TaskStatusId(it) },
                    result.throwable
                )
            }
        }
    ).verifyTaskStatus(
        call = { taskStatusId ->
            taskStatusApiService.getTaskStatus(taskStatusId.taskId, localUpdateEntityId)
        },
        mapToDomainResult = { it.mapToUnit() }
    )

    private companion object {
        // The same entity id is used for the property read, the patch and the task-status lookup,
        // so changing it affects all three calls.
        const val localUpdateEntityId = "Plant:1"
    }
}
