/*
 * Declares a Retrofit call that fetches app version information from the v1/apps/versions
 * endpoint.
 */
package app.network.api2

import de.telnevio.apps.android.api.data.network.model.ApiAppUpdates
import retrofit2.Call
import retrofit2.http.GET

interface AppUpdateApi {

    /**
     * 앱 버전 정보 가져오기
     */
    @GET("v1/apps/versions")
    fun getAppVersions(): Call<ApiAppUpdates>
}
