/*
 * Retrofit suspend call that fetches the system status and takes no parameters.
 */
package app.api.system

import retrofit2.Response
import retrofit2.http.GET
import systemstatus.ApiSystemStatusV1 as SystemStatusV1

interface SystemStatusApi {

    @GET("api/v1/system/status")
    suspend fun getSystemStatus(): Response<SystemStatusV1>
}
