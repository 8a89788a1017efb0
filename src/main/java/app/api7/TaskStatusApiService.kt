package app.api7

import network.ApiResponse
import retrofit2.http.GET as GetRequest
import retrofit2.http.Path as PathParam
import taskstatus2.ApiTaskStatus
import retrofit2.http.Url

public interface TaskStatusApiService {
    /**
     * Fetches one task's status; taskId and plantId fill the matching path placeholders.
     */
    @GetRequest("api/dt/plants/{plantId}/task-status/{taskId}")
    public suspend fun getTaskStatus(@PathParam(encoded = true, value = "taskId") taskId: String, @PathParam(encoded = true, value = "plantId") plantId: String): ApiResponse<ApiTaskStatus>

    /** The same request, for callers that name the plant path value `plantSystemId`. */
    @GetRequest("api/dt/plants/{plantId}/task-status/{taskId}")
    public suspend fun fetchTaskStatus(@PathParam(encoded = true, value = "taskId") taskId: String, @PathParam(encoded = true, value = "plantId") plantSystemId: String): ApiResponse<ApiTaskStatus>

    /** The same request as [getTaskStatus]. */
    @GetRequest("api/dt/plants/{plantId}/task-status/{taskId}")
    public suspend fun getTaskStatusId(@PathParam(encoded = true, value = "taskId") taskId: String, @PathParam(encoded = true, value = "plantId") plantId: String): ApiResponse<ApiTaskStatus>

    /** Fetches a task's status from the task URL a PATCH answered with. */
    @GetRequest
    public suspend fun getTaskStatus(@Url taskUrl: String): ApiResponse<ApiTaskStatus>
}
