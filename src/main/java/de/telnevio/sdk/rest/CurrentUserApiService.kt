/*
 * Declares one parameterless Retrofit GET call that returns the current user as ApiCurrentUser.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiCurrentUser
import retrofit2.Call
import retrofit2.http.GET

internal interface CurrentUserApiService {

    @GET("users/v1/current")
    fun getCurrentUser(): Call<ApiCurrentUser>
}
