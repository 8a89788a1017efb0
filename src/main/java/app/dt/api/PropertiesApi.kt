/*
 * Declares a Retrofit suspend call that posts a list of JSON Patch items to a component's
 * properties endpoint and returns the task status id response.
 */
package app.dt.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse
import jsonpatch.JsonPatchItem

/**
 * The API for Properties related calls.
 */
interface PropertiesApi {
    /**
     * encoded = true puts plantId and deviceId into the path as given, without percent-encoding
     * them.
     */
    @POST("api/dt/plants/{plantId}/components/{deviceId}/sd2p-server/v1/properties")
    suspend fun getComponentProperties(
        @Path("plantId", encoded = true) plantId: String,
        @Path("deviceId", encoded = true) deviceId: String,
        @Body requestBody: List<JsonPatchItem>
    ): Response<ApiTaskStatusIdResponse>
}
