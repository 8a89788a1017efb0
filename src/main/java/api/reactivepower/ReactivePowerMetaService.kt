/*
 * Declares the Retrofit calls for one device's reactive power meta data within a plant: reading
 * its properties, reading its options, and patching its properties with a list of JSON Patch
 * items. Each call is a suspend function that returns a Response, so a non-2xx status comes back
 * as a value the caller must check rather than as an exception.
 */
package api.reactivepower

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import jsonpatch.JsonPatchItem
import app.reactivepower.meta.ReactivePowerOptionsV2
import reactivepower.ReactivePowerMetaProperties
import taskstatus2.ApiTaskStatusIdResponse

interface ReactivePowerMetaService {

    @PATCH(
        "api/dt/plants/{plantId}/components/{deviceId}/gms-reactive-power-meta/v2/properties",
    )
    /**
     * encoded = true puts both ids into the path unescaped, so they must already be path-safe.
     */
    suspend fun updateProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body properties: List<JsonPatchItem>,
    ): Response<ApiTaskStatusIdResponse>

    @GET(
        "api/dt/plants/{plantId}/components/{deviceId}/gms-reactive-power-meta/v2/properties",
    )
    suspend fun getProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
    ): Response<ReactivePowerMetaProperties>

    @GET(
        "api/dt/plants/{plantId}/components/{deviceId}/gms-reactive-power-meta/v2/options",
    )
    suspend fun getOptions(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
    ): Response<ReactivePowerOptionsV2>
}
