/*
 * Retrofit interface that reads and patches a device's rapid-shutdown properties under a plant,
 * both as suspend calls wrapped in Response so callers can check the HTTP status. The update takes
 * a JSON Patch list and answers with a task status id.
 */
package app.provider

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

import jsonpatch.JsonPatchItem

import oblenix.NorroRenProperties

import taskstatus2.ApiTaskStatusIdResponse

interface NorroRenService {

    /**
     * encoded = true inserts the ids as given, without percent-encoding.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/rapid-shutdown/v2/properties")
    suspend fun getNorroRenProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Response<NorroRenProperties>

    @PATCH("api/dt/plants/{plantId}/components/{deviceId}/rapid-shutdown/v2/properties")
    suspend fun updateNorroRenProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Body body: List<JsonPatchItem>
    ): Response<ApiTaskStatusIdResponse>
}
