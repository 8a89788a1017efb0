/*
 * Declares one Retrofit GET call that lists templates from the same path PlanningApiService uses.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiTemplate
import retrofit2.Call
import retrofit2.http.GET

internal interface VerificationApiService {

    @GET("planning/v1/templates")
    fun getTemplates(): Call<List<ApiTemplate>>
}
