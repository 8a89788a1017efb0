/*
 * Declares Retrofit endpoints for a plant's gms-core component: reading its options and its
 * properties, and sending property changes as a JSON Patch list, which returns a task status id
 * instead of the updated properties.
 */
package app.flows

import api.gmscore.options.DefaultValueHolder
import app.gms.properties.Properties
import jsonpatch.JsonPatchItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface PlantGmsCoreApi {

    /**
     * With encoded = true, plantId is put into the path as given, without Retrofit
     * percent-encoding it, so it must already be path-safe.
     */
    @GET("api/dt/plants/{plantId}/components/plant/gms-core/v1/options")
    suspend fun fetchOptions(
        @Path(encoded = true, value = "plantId") plantId: String,
    ): Response<DefaultValueHolder>

    @GET("api/dt/plants/{plantId}/components/plant/gms-core/v1/properties")
    suspend fun fetchProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
    ): Response<Properties>

    @PATCH("api/dt/plants/{plantId}/components/plant/gms-core/v1/properties")
    suspend fun updateProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Body items: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>

}
