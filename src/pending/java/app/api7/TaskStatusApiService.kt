package app.api7

import network.ApiResponse
import endpoint.GetRequest
import endpoint.PathParam
import taskstatus2.ApiTaskStatus

public interface TaskStatusApiService {
    /**
     * Fetches one task's status; taskId and plantId fill the matching path placeholders.
     */
    @GetRequest("api/dt/plants/{plantId}/task-status/{taskId}")
    public suspend fun getTaskStatus(@PathParam(encoded = true, value = "taskId") taskId: String, @PathParam(encoded = true, value = "plantId") plantId: String): ApiResponse<ApiTaskStatus>
}
