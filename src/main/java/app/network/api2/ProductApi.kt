/*
 * Describes Retrofit endpoints for reading product data: the product list filtered by region, plus
 * guidelines, documentation, every error and one error for a given product. Each call takes a
 * nullable language value sent as a query parameter, and Retrofit leaves out a query parameter
 * whose value is null. Product-scoped paths get the product ID, and for a single error also the
 * error ID, substituted into the URL template.
 */
package app.network.api2

import de.telnevio.apps.android.api.data.network.model.ApiDetailedError
import de.telnevio.apps.android.api.data.network.model.ApiGuidelines
import de.telnevio.apps.android.api.data.network.model.ApiProduct
import de.telnevio.apps.android.api.data.network.model.ApiProductErrors
import de.telnevio.apps.android.api.data.network.model.ApiServiceDocuments
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {
    /**
     * 제품 목록 가져오기
     */
    @GET("v1")
    fun getProducts(
        @Query(PARAMETER_REGION) region: String,
        @Query(PARAMETER_WITH) with: String,
        @Query(PARAMETER_LANGUAGE) languageKeyword: String?
    ): Call<List<ApiProduct>>

    /**
     * 가이드라인 가져오기
     */
    @GET("v1/{${PATH_PARAMETER_PRODUCT_ID}}/guidelines")
    fun getGuidelines(
        @Path(PATH_PARAMETER_PRODUCT_ID) productId: String,
        @Query(PARAMETER_LANGUAGE) languageTag: String?
    ): Call<ApiGuidelines>

    /**
     * 문서
     */
    @GET("v1/{$PATH_PARAMETER_PRODUCT_ID}/documentation")
    fun getDocumentation(
        @Path(PATH_PARAMETER_PRODUCT_ID) productId: String,
        @Query(PARAMETER_LANGUAGE) languageTag: String?
    ): Call<ApiServiceDocuments>

    /**
     * 모든 에러 코드
     */
    @GET("v1/{$PATH_PARAMETER_PRODUCT_ID}/errors")
    fun getErrors(
        @Path(PATH_PARAMETER_PRODUCT_ID) productId: String,
        @Query(PARAMETER_LANGUAGE) languageTag: String?
    ): Call<ApiProductErrors>

    /**
     * 에러 코드
     */
    @GET("v1/{$PATH_PARAMETER_PRODUCT_ID}/errors/{$PATH_PARAMETER_ERROR_ID}")
    fun getError(
        @Path(PATH_PARAMETER_PRODUCT_ID) productId: String,
        @Path(PATH_PARAMETER_ERROR_ID) errorId: String,
        @Query(PARAMETER_LANGUAGE) languageTag: String?
    ): Call<ApiDetailedError>

    /**
     * The annotations below share these names. Each path-parameter name must match a braced
     * placeholder in the endpoint templates, or Retrofit rejects the method when it builds the
     * call.
     */
    companion object {
        private const val PARAMETER_REGION = "region"
        // getProducts passes the value of the query key "with" through unchanged, next to region
        // and language.
        private const val PARAMETER_WITH = "with"
        private const val PARAMETER_LANGUAGE = "language"
        private const val PATH_PARAMETER_PRODUCT_ID = "productId"
        private const val PATH_PARAMETER_ERROR_ID = "errorId"
    }
}
