/*
 * Reads and writes three device settings through a digital-twin data source. Each read passes a
 * Retrofit call to execute, together with a mapper that builds the domain object from the returned
 * properties. Each write sends a one-item JSON Patch list with a Replace operation and hands the
 * call to write. write maps the patch response to a TaskStatusId, then chains verifyTaskStatus,
 * which looks the task up through taskStatusApiService under the same plant id. The local-update
 * calls also name the current device by its component wire name; the other two address only the
 * plant.
 */
package app.systemupdate

import apierror.mapDataNotNull as mapNotNull
import app.api7.TaskStatusApiService
import app.apierror.Resource
import app.apierror.mapToUnit
import app.device2.GarvaVoRequestType.ComponentId
import app.task.TaskStatusId
import client.ApiClient
import client.ApiConfig
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import kotlinx.coroutines.flow.Flow
import le.AccessSource
import localupdate.LocalUpdateApi
import portal.PortalAccessConfiguration
import portal.api.PortalCommunicationApi
import retrofit2.Response
import subdevice.SubDeviceUpdateApi
import subdevice2.SetAccessRequest
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse
import update.LocalUpdateConfiguration

/**
 * The device's service permissions as digital twins (behind [ServicePermissionSource] and [AccessSource]):
 * automatic updates of the device itself (`local-update/v2`, `automaticUpdateLocal`), of its
 * sub-devices (the plant's `sub-device-update/v2`, `automaticUpdateDevices`) and the plant's portal
 * synchronisation (`portal-communication/v2`, `isPortalSyncEnabled`). A write is a JSON Patch whose
 * device task is followed.
 */
class ServicePermissionTwins(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val localUpdateApi: LocalUpdateApi,
    private val subDeviceUpdateApi: SubDeviceUpdateApi,
    private val portalApi: PortalCommunicationApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(apiClient, apiConfig), ServicePermissionSource, AccessSource {

    /**
     * When the properties hold no automaticUpdateLocal, let yields null, so the mapper hands
     * mapNotNull (the imported alias of mapDataNotNull) a null instead of a
     * LocalUpdateConfiguration; the other two reads do the same with their own fields.
     */
    override fun fetchUpdates(): Flow<Resource<LocalUpdateConfiguration>> = execute(
        { localUpdateApi.getLocalProperties(PLANT_ID, ComponentId.CurrentDevice.toWireName()) },
        { result -> result.mapNotNull { properties -> properties.automaticUpdateLocal?.let(::LocalUpdateConfiguration) } },
        null,
    )

    /**
     * The patch replaces only /automaticUpdateLocal with the configuration's value; under JSON
     * Patch semantics the twin's other properties are left as they are.
     */
    override fun startUpdate(localUpdateConfiguration: LocalUpdateConfiguration): Flow<Resource<Unit>> = write {
        localUpdateApi.updateLocalProperties(PLANT_ID, ComponentId.CurrentDevice.toWireName(),
            listOf(JsonPatchItem(ApiJsonPatchOperation.Replace, "/automaticUpdateLocal", localUpdateConfiguration.automaticUpdateLocal)))
    }

    /**
     * Unlike the local-update read, the sub-device properties are fetched by plant id alone, with
     * no component id.
     */
    override fun getSubdeviceUpdates(): Flow<Resource<SetAccessRequest>> = execute(
        { subDeviceUpdateApi.getSubDeviceProperties(PLANT_ID) },
        { result -> result.mapNotNull { properties -> properties.automaticUpdateDevices?.let(::SetAccessRequest) } },
        null,
    )

    override fun applyUpdateConfig(setAccessRequest: SetAccessRequest): Flow<Resource<Unit>> = write {
        // Replaces /automaticUpdateDevices with the request's value as a single patch item.
        subDeviceUpdateApi.updateSubDeviceProperties(PLANT_ID,
            listOf(JsonPatchItem(ApiJsonPatchOperation.Replace, "/automaticUpdateDevices", setAccessRequest.automaticUpdateDevices)))
    }

    override fun access(): Flow<Resource<PortalAccessConfiguration>> = execute(
        { portalApi.getProperties(PLANT_ID) },
        { result -> result.mapNotNull { properties -> properties.portalSyncEnabled?.let(::PortalAccessConfiguration) } },
        null,
    )

    /**
     * Replaces /isPortalSyncEnabled with the flag; like the other writes, the result is the Unit
     * flow that write builds after the task check.
     */
    override fun observeAccess(portalSyncEnabled: Boolean): Flow<Resource<Unit>> = write {
        portalApi.updateProperties(PLANT_ID, listOf(JsonPatchItem(ApiJsonPatchOperation.Replace, "/isPortalSyncEnabled", portalSyncEnabled)))
    }

    /** The JSON Patch of [request], done once its device task is. */
    private fun write(request: suspend () -> Response<ApiTaskStatusIdResponse>): Flow<Resource<Unit>> =
        execute(request, { result -> result.mapNotNull { response -> taskIdOf(response)?.let { TaskStatusId(it) } } }, null)
            .verifyTaskStatus({ taskStatusApiService.getTaskStatus(it.taskId, PLANT_ID) }, { it.mapToUnit() })

    /**
     * PLANT_ID is sent with every property request and every task status lookup, so all three
     * twins and their tasks belong to one plant.
     */
    private companion object {
        const val PLANT_ID = "Plant:1"
    }
}
