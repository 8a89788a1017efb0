/*
 * Declares Retrofit GET calls for documents and for the app feature list, both filtered by scope
 * and by a country or culture code.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiDocument
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ResourceApiService {

    /**
     * productId fills the {type} path segment, while documentType is sent as a separate type query
     * parameter.
     */
    @GET("resources/v1/documents/{type}")
    fun getDocuments(
        @Path("type") productId: String,
        @Query("culture") countryCode: String,
        @Query("scope") scope: String,
        @Query("type") documentType: String
    ): Call<ApiDocument>

    @GET("resources/v1/appFeatureList")
    fun getMenuItems(@Query("scope") appScope: String, @Query("country") country: String): Call<List<String>>
}
