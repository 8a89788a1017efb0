/*
 * Declares Retrofit calls for planning: listing templates, downloading one template, fetching
 * profitability settings for a culture, and posting parameters to get a profitability calculation.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.entity.ProfitabilityParams
import de.telnevio.sdk.rest.model.ApiPlanningSettings
import de.telnevio.sdk.rest.model.ApiProfitabilityCalculation
import de.telnevio.sdk.rest.model.ApiTemplate
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

internal interface PlanningApiService {

    @GET("planning/v1/templates")
    fun getTemplates(): Call<List<ApiTemplate>>

    @GET("planning/v1/templates/{templateId}")
    @Streaming
    fun downloadTemplate(@Path("templateId") id: String): Call<ResponseBody>

    @GET("planning/v1/profitability/settings")
    fun getSettings(@Query("culture") culture: String): Call<ApiPlanningSettings>

    /**
     * This is a POST with ProfitabilityParams as the body, and it uses the v2 path while the other
     * planning calls use v1.
     */
    @POST("planning/v2/profitability/calculation")
    fun getCalculation(@Body profitabilityParams: ProfitabilityParams): Call<ApiProfitabilityCalculation>
}
