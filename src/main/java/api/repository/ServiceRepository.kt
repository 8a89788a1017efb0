/*
 * Serves product data by pairing a call object with a mapper for each endpoint. Each call object
 * receives this repository and, when invoked, reaches serviceApiService to run its request
 * synchronously. The pair then goes to toApiResult, inherited from ApiResultMapper, which returns
 * the ApiResult.
 */
package api.repository

import app.api4.ProductApi
import app.network.api2.ProductApi as ServiceApiService
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.entity.DetailedError
import de.telnevio.apps.android.core.entity.Documentation
import de.telnevio.apps.android.core.entity.Guidelines
import de.telnevio.apps.android.core.entity.Product
import de.telnevio.apps.android.core.entity.ProductError

/**
 * serviceApiService is public so that the call objects built below can reach it through the
 * repository reference.
 */
internal class ServiceRepository(
        val serviceApiService: ServiceApiService
) : ProductApi, ApiResultMapper() {

    /**
     * Each method builds a new call and a new mapper per request, so nothing is shared between
     * requests.
     */
    override fun getGuidelines(productId: String, token: String?): ApiResult<Guidelines> =
            GuidelinesCall(this, productId, token).toApiResult(GuidelinesMapper())

    /**
     * errorId is passed alongside productId, so the lookup is scoped to one product.
     */
    override fun getDetailedError(productId: String, errorId: String, token: String?): ApiResult<DetailedError> =
            DetailedErrorCall(this, productId, errorId, token).toApiResult(DetailedErrorMapper())

    /**
     * ProductErrorsMapper turns a null body into an Error with code -1 instead of an empty list.
     */
    override fun getProductErrors(productId: String, token: String?): ApiResult<List<ProductError>> =
            ProductErrorsCall(this, productId, token).toApiResult(ProductErrorsMapper())

    /**
     * Unlike the other endpoints, documents are converted by ServiceDocumentsFunctions rather than
     * a class named as a mapper.
     */
    override fun getDocumentation(productId: String, token: String?): ApiResult<Documentation> =
            DocumentationCall(this, productId, token).toApiResult(ServiceDocumentsFunctions())

    /**
     * The list of ApiProduct is converted by ProductListMapper.
     */
    override fun getProducts(region: String, with: String, token: String?): ApiResult<List<Product>> =
            ProductsCall(this, region, with, token).toApiResult(ProductListMapper())
}
