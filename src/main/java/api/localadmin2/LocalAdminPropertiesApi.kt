/*
 * Retrofit declarations for reading and replacing a device's local-admin v3 properties, with the
 * plant and device ids placed in the URL path.
 */
package api.localadmin2

import app.localadmin.LocalAdminPropertiesV3
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import taskstatus2.ApiTaskStatusIdResponse

internal interface LocalAdminPropertiesApi {
    /**
     * With encoded = true, Retrofit does not escape the ids, so callers must pass them already
     * URL-encoded; a raw slash would change the path.
     */
    @GET("api/dt/plants/{plantId}/components/{deviceId}/local-admin/v3/properties")
    suspend fun getProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Response<LocalAdminPropertiesV3>

    /**
     * Sends the whole properties object and gets back a task-status id response instead of the
     * stored properties.
     */
    @PUT("api/dt/plants/{plantId}/components/{deviceId}/local-admin/v3/properties")
    suspend fun putProperties(
        @Path(value = "plantId", encoded = true) plantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Body properties: LocalAdminPropertiesV3
    ): Response<ApiTaskStatusIdResponse>
}
