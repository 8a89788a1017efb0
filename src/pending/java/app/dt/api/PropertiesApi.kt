package app.dt.api

import Hn.Response
import Jn.Body
import Jn.POST
import Jn.Path
import taskstatus2.ApiTaskStatusIdResponse
import twin.JsonPatchItem

/**
 * The API for Properties related calls.
 */
interface PropertiesApi {
    /**
     * Sends a POST with a list of JSON patch items and gets back a task status id rather than the
     * properties themselves.
     */
    @POST("api/dt/plants/{plantId}/components/{deviceId}/sd2p-server/v1/properties")
    suspend fun getComponentProperties(
        @Path("plantId", encoded = true) plantId: String,
        @Path("deviceId", encoded = true) deviceId: String,
        @Body requestBody: List<JsonPatchItem>
    ): Response<ApiTaskStatusIdResponse>
}
