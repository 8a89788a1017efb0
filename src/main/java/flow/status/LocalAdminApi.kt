/*
 * Declares Retrofit calls that read and write a device's local-admin properties under a plant,
 * both on the same v2 path. An update sends the full properties object and returns a task-status
 * id, not the updated properties.
 */
package flow.status

import api.localadmin.ApiLocalAdminPropertiesV2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

interface LocalAdminApi {
    /**
     * encoded = true inserts plantId and deviceId verbatim, so the caller must pass ids that are
     * already URL-encoded.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/local-admin/v2/properties")
    suspend fun getLocalAdminProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
    ): Response<ApiLocalAdminPropertiesV2>

    @PUT("api/dt/plants/{plantId}/components/{deviceId}/local-admin/v2/properties")
    suspend fun updateLocalAdminProperties(
        @Path(encoded = true, value = "plantId") plantId: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body properties: ApiLocalAdminPropertiesV2,
    ): Response<ApiTaskStatusIdResponse>
}
