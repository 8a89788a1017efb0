/*
 * Declares a Retrofit service for one plant's grid connection rule properties, where a GET reads
 * them and a PATCH changes them on the same path.
 */
package app.api3

import app.prisatix.api.ApiPrisaTixRulePropertiesV1 as ApiPrisaTixRuleProperties
import jsonpatch.JsonPatchItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface PrisaTixRuleApi {
    /**
     * The body is a list of JSON Patch operations, and the reply is a task status id, not the
     * changed properties. plantId is put into the path without URL encoding, so callers pass it
     * ready for a URL.
     */
    @PATCH("api/dt/plants/{plantId}/components/plant/grid-connection-rule/v1/properties")
    suspend fun updatePrisaTixRule(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Body params: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>

    @GET("api/dt/plants/{plantId}/components/plant/grid-connection-rule/v1/properties")
    suspend fun getPrisaTixRule(
        @Path(value = "plantId", encoded = true) plantId: String,
    ): Response<ApiPrisaTixRuleProperties>
}
