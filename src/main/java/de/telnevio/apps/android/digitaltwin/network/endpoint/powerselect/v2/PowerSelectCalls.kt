package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import app.api7.TaskStatusApiService
import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.task.TaskStatusId
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pellerix.PelleRixSelectPropertiesV2
import power.select.DefaultProvider
import powerselect.PowerClass
import powerselect.PowerSelectApiService
import powerselect.PowerSelectConfiguration
import powerselect.PowerSelectOptions
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse

// The power select calls of PowerSelectApiDataSourceV2Impl and PowerSelectRepositoryV2Impl.

/** The plant every digital-twin request of the device names (the device's own plant). */
private const val PLANT = "Plant:1"

/** The power select properties of a component (its active power class). */
internal suspend fun PowerSelectApiService.getPowerSelectConfiguration(componentId: ComponentId) =
    getProperties(PLANT, toWireName(componentId))

/** The power classes a component offers. */
internal suspend fun PowerSelectApiService.getPowerSelectOptions(componentId: ComponentId) =
    getOptions(PLANT, toWireName(componentId))

/** Replaces the component's active power class ("/activeModel"); the device answers a task id. */
internal suspend fun PowerSelectApiService.setPowerClass(componentId: ComponentId, value: String?) =
    patchProperties(PLANT, toWireName(componentId), listOf(JsonPatchItem(ApiJsonPatchOperation.Replace, "/activeModel", value)))

/** The status of a write's task on the device's plant. */
internal suspend fun TaskStatusApiService.getTaskStatus(taskId: TaskStatusId) = getTaskStatus(taskId.taskId, PLANT)

/** The active power class; a device that names none has answered no configuration. */
internal val PelleRixSelectPropertiesV2.powerClass: String
    get() = checkNotNull(activeModel) { "The device named no active power class" }

/** The power classes offered (none when the device lists none). */
internal val DefaultProvider.options: List<String>
    get() = properties?.activeModel?.values.orEmpty()

/** The task a write started; an answer without a task id is a failed write. */
internal val ApiTaskStatusIdResponse.taskUrl: TaskStatusId
    get() = TaskStatusId(checkNotNull(taskIdOf(this)) { "The device answered the write without a task id" })

/** Maps the value a resource carries, keeping its state (and an error's reason). */
internal fun <T, R> Resource<T>.map(transform: (T) -> R): Resource<R> = when (this) {
    is Resource.Success -> Resource.Success(value?.let(transform))
    is Resource.Loading -> Resource.Loading(value?.let(transform))
    is Resource.Empty -> Resource.Empty(value?.let(transform))
    is Resource.Error -> Resource.Error(reason, throwable, value?.let(transform))
}

/** The component's power class, as the repository keeps it. */
fun PowerSelectApiDataSourceV2Impl.getPowerClass(componentId: ComponentId): Flow<Resource<PowerSelectConfiguration>> =
    getPowerSelectConfiguration(componentId).map { result -> result.map { PowerSelectConfiguration(PowerClass(it)) } }

/** The component's power class options, as the repository keeps them. */
fun PowerSelectApiDataSourceV2Impl.getPowerClassOptions(componentId: ComponentId): Flow<Resource<PowerSelectOptions>> =
    getPowerSelectOptions(componentId).map { result -> result.map { options -> PowerSelectOptions(options.map(::PowerClass)) } }
