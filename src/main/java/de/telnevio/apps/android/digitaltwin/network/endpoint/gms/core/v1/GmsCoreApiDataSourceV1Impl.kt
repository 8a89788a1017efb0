/*
 * Reads and patches a plant's GMS core configuration over a REST API and turns the raw responses
 * into Resource-wrapped domain states. Each operation pairs a suspend call that returns a Retrofit
 * Response with a mapper from a Resource of the raw body to a Resource of the domain type, and
 * both go to the base class's execute. Patching chains three steps: execute runs the patch call,
 * awaitTaskStatus gets that result plus a lambda that queries the task status service, and
 * verifyWithSimpleRequest then re-reads the properties and maps them. Every request here uses the
 * same plant identifier string.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1

import api.gmscore.options.DefaultValueHolder
import app.apierror.Resource
import app.flows.PlantGmsCoreApi
import app.gms.mapper.toActivePowerSettings
import app.gms.mapper.toReactivePowerSettings
import app.gms.properties.Properties
import app.gmscore.GmsCoreOptions
import app.gmscore.GmsCoreConfigState
import app.task.TaskStatusId
import jsonpatch.JsonPatchItem
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse
import app.api7.TaskStatusApiService
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.awaitTaskStatus
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.verifyWithSimpleRequest
import retrofit2.Response
import taskstatus2.ApiTaskStatus
import client.ApiClient
import client.ApiConfig

/**
 * apiClient and apiConfig are only forwarded to the base class as connectivity and errorManager,
 * so just the two services remain as fields.
 */
internal class GmsCoreApiDataSourceV1Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val gmsCoreApiServiceV1: PlantGmsCoreApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    connectivity = apiClient,
    errorManager = apiConfig,
) {

    // The members below call the service by this name.
    private val gmsCoreApiService: PlantGmsCoreApi get() = gmsCoreApiServiceV1

    /**
     * The properties body becomes a GmsCoreConfigState through toActivePowerSettings, with the
     * same rules as mapGmsCoreConfig.
     */
    fun getGmsCoreConfig() = execute(
        { fetchGmsCoreProperties() },
        ::mapGmsCoreConfig,
        null,
    )

    /**
     * Options come from a separate endpoint than properties and are converted with
     * toReactivePowerSettings.
     */
    fun getGmsCoreOptions() = execute(
        { fetchGmsCoreOptions() },
        ::mapGmsCoreOptions,
        null,
    )

    // Sends the patches, waits for the resulting task, then reads the config back.
    fun executePatchRequest(
        patchValues: List<JsonPatchItem>,
    ) = verifyWithSimpleRequest(
        awaitTaskStatus(
            execute(
                { updatePatches(patchValues) },
                ::identity,
                null,
            ),
            { taskStatusApiService.getTaskStatus(it) },
            ::identity,
        ),
        { fetchPropertiesAfterPatch() },
        ::mapPatchedConfig,
    )

    /**
     * The Response is returned unchanged. execute pairs it with identity, so the body stays an
     * ApiTaskStatusIdResponse until awaitTaskStatus uses it.
     */
    suspend fun updatePatches(
        patches: List<JsonPatchItem>
    ): Response<ApiTaskStatusIdResponse> {
        return gmsCoreApiService.updateProperties("Plant:1", items = patches)
    }

    // A successful response without a task id is turned into an error.
    fun mapTaskIdResult(
        result: Resource<ApiTaskStatusIdResponse>
    ): Resource<TaskStatusId> {
        return when (result) {
            is Resource.Success -> {
                // taskIdOf may yield null. TaskStatusId is built only from a non-null id, and a
                // Success without one becomes an Error with no reason.
                val taskId = taskIdOf(result.value)?.let(::TaskStatusId)
                if (taskId != null) Resource.Success(taskId)
                else Resource.Error(throwable = IllegalStateException())
            }
            is Resource.Loading -> Resource.Loading(
                result.value?.let { taskIdOf(it) }?.let(::TaskStatusId)
            )
            is Resource.Empty -> Resource.Empty(
                result.value?.let { taskIdOf(it) }?.let(::TaskStatusId)
            )
            is Resource.Error -> Resource.Error(
                reason = result.reason,
                value = result.value?.let { taskIdOf(it) }?.let(::TaskStatusId),
                throwable = result.throwable
            )
        }
    }

    /**
     * The task id string goes first and the plant identifier second, the reverse of the property
     * calls.
     */
    suspend fun fetchTaskStatus(
        taskId: TaskStatusId
    ): Response<ApiTaskStatus> {
        return taskStatusApiService.fetchTaskStatus(taskId.taskId, "Plant:1")
    }

    /**
     * This is a pass-through mapper for places where execute or awaitTaskStatus need a mapping
     * step but the value must stay unchanged.
     */
    fun <T> identity(
        result: Resource<T>
    ): Resource<T> {
        return result
    }

    /**
     * This sends the same request as fetchGmsCoreProperties and serves as the read-back after a
     * patch has finished.
     */
    suspend fun fetchPropertiesAfterPatch(): Response<Properties> {
        return gmsCoreApiService.fetchProperties("Plant:1")
    }

    fun mapPatchedConfig(
        result: Resource<Properties>
    ): Resource<GmsCoreConfigState> {
        return when (result) {
            is Resource.Success -> {
                // If the body is null or the mapping gives null, the Success becomes
                // Error(IllegalStateException()) with no reason. Callers therefore never get a
                // Success holding a null config.
                val config = result.value?.toActivePowerSettings()
                if (config != null) Resource.Success(config)
                else Resource.Error(throwable = IllegalStateException())
            }
            is Resource.Loading -> Resource.Loading(
                result.value?.let { it.toActivePowerSettings() }
            )
            is Resource.Empty -> Resource.Empty(
                result.value?.let { it.toActivePowerSettings() }
            )
            is Resource.Error -> Resource.Error(
                reason = result.reason,
                value = result.value?.let { it.toActivePowerSettings() },
                throwable = result.throwable
            )
        }
    }

    suspend fun fetchGmsCoreProperties(): Response<Properties> {
        return gmsCoreApiService.fetchProperties("Plant:1")
    }

    /**
     * Loading, Empty and Error keep their state and carry the mapped value only when one is
     * present. Error also keeps its original reason and throwable.
     */
    fun mapGmsCoreConfig(
        result: Resource<Properties>
    ): Resource<GmsCoreConfigState> {
        return when (result) {
            is Resource.Success -> {
                val config = result.value?.toActivePowerSettings()
                if (config != null) Resource.Success(config)
                else Resource.Error(throwable = IllegalStateException())
            }
            is Resource.Loading -> Resource.Loading(
                result.value?.let { it.toActivePowerSettings() }
            )
            is Resource.Empty -> Resource.Empty(
                result.value?.let { it.toActivePowerSettings() }
            )
            is Resource.Error -> Resource.Error(
                reason = result.reason,
                value = result.value?.let { it.toActivePowerSettings() },
                throwable = result.throwable
            )
        }
    }

    /**
     * The options response body has the type DefaultValueHolder.
     */
    suspend fun fetchGmsCoreOptions(): Response<DefaultValueHolder> {
        return gmsCoreApiService.fetchOptions("Plant:1")
    }

    /**
     * This follows the same state rules as mapGmsCoreConfig. For example, a Success whose holder
     * maps to null turns into an Error instead of a Success holding null.
     */
    fun mapGmsCoreOptions(
        result: Resource<DefaultValueHolder>
    ): Resource<GmsCoreOptions> {
        return when (result) {
            is Resource.Success -> {
                val options = result.value?.toReactivePowerSettings()
                if (options != null) Resource.Success(options)
                else Resource.Error(throwable = IllegalStateException())
            }
            is Resource.Loading -> Resource.Loading(
                result.value?.let { it.toReactivePowerSettings() }
            )
            is Resource.Empty -> Resource.Empty(
                result.value?.let { it.toReactivePowerSettings() }
            )
            is Resource.Error -> Resource.Error(
                reason = result.reason,
                value = result.value?.let { it.toReactivePowerSettings() },
                throwable = result.throwable
            )
        }
    }
}
