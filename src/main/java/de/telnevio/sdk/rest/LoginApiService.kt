/*
 * Declares two form-encoded POST calls to the base URL itself, one for login and one for token
 * refresh. The caller supplies every form field in the map.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiLogin
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface LoginApiService {

    @FormUrlEncoded
    @POST(".")
    fun login(@FieldMap body: Map<String, String>): Call<ApiLogin>

    @FormUrlEncoded
    @POST(".")
    fun refreshToken(@FieldMap body: Map<String, String>): Call<ApiLogin>
}
