/*
 * Declares Retrofit GET calls for product information. The product list and each product's
 * guidelines, errors, single error detail and documentation are all localized by a language query.
 * Product bundles and a single bundle's details take no language.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.ApiDetailedError
import de.telnevio.sdk.rest.model.ApiGuidelines
import de.telnevio.sdk.rest.model.ApiProduct
import de.telnevio.sdk.rest.model.ApiProductErrors
import de.telnevio.sdk.rest.model.ApiProductsBundleDetails
import de.telnevio.sdk.rest.model.ApiProductsBundles
import de.telnevio.sdk.rest.model.ApiServiceDocuments
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ServiceApiService {

    /**
     * country is sent as the region query and filter as the with query.
     */
    @GET("products/v1")
    fun getProducts(@Query("region") country: String, @Query("with") filter: String,
                    @Query("language") language: String): Call<List<ApiProduct>>

    @GET("products/v1/{productId}/guidelines")
    fun getGuidelines(@Path("productId") productId: String,
                      @Query("language") language: String): Call<ApiGuidelines>

    @GET("products/v1/{productId}/errors")
    fun getProductErrors(@Path("productId") productId: String,
                         @Query("language") language: String): Call<ApiProductErrors>

    @GET("products/v1/{productId}/documentation")
    fun getDocumentation(@Path("productId") productId: String,
                         @Query("language") language: String): Call<ApiServiceDocuments>

    /**
     * errorCode fills the {errorId} path segment, so both identifiers go into the path and only
     * language goes into the query.
     */
    @GET("products/v1/{productId}/errors/{errorId}")
    fun getDetailedError(@Path("productId") productId: String,
                         @Path("errorId") errorCode: String,
                         @Query("language") language: String): Call<ApiDetailedError>

    /**
     * Takes only a bundle ID, with no language or region query.
     */
    @GET("products/v1/bundles/{productBundleId}")
    fun getProductBundleDetails(@Path("productBundleId") productBundleId: String): Call<ApiProductsBundleDetails>

    @GET("products/v1/bundles")
    fun getProductsBundles(): Call<List<ApiProductsBundles>>
}
