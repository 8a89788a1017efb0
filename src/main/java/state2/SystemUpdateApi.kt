/*
 * Retrofit interface for the system update endpoint: a multipart POST uploads an update file, and
 * a GET on the same path returns the update properties.
 */
package state2

import firmwareupdate3.FirmwareUpdatePropertiesV1
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SystemUpdateApi {

    @Multipart
    @POST(value = "api/v1/system/update")
    suspend fun uploadUpdate(@Part file: MultipartBody.Part): Response<Unit>

    @GET("api/v1/system/update")
    suspend fun getUpdateInfo(): Response<FirmwareUpdatePropertiesV1>
}
