/*
 * Declares one Retrofit GET call for the news feed. The parameter named country is sent as the
 * culture query.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiNewsFeed
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface NewsApiService {

    @GET("resources/v1/newsFeed")
    fun getNewsFeed(@Query("culture") country: String, @Query("source") source: String): Call<ApiNewsFeed>
}
