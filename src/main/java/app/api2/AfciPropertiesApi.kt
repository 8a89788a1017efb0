/*
 * Declares a Retrofit client for one device's AFCI properties within a plant: a GET reads the
 * current configuration, and a PATCH on the same path sends JSON Patch items and answers with a
 * task status id instead of the updated properties.
 */
package app.api2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import afcimodel.AfciConfigSource
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

interface AfciPropertiesApi {

    /**
     * With encoded set to true, Retrofit inserts the plant and device ids into the path as given,
     * so callers must pass already-encoded values.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/afci/v2/properties")
    suspend fun getAfciProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
    ): Response<AfciConfigSource>

    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/afci/v2/properties")
    suspend fun updateAfciProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body patchItems: List<JsonPatchItem>
    ): Response<ApiTaskStatusIdResponse>
}
