/*
 * Each class is a function from a Retrofit Response to an ApiResult, the type toApiResult takes as
 * its mapper, so a repository passes an instance such as GuidelinesMapper() there. Only the body
 * is read, never the status code; Retrofit gives a null body for an unsuccessful response, so such
 * a response also ends in the Error branch.
 */
package api.repository

import de.telnevio.apps.android.api.data.network.model.ApiDetailedError
import de.telnevio.apps.android.api.data.network.model.ApiGuidelines
import de.telnevio.apps.android.api.data.network.model.ApiProduct
import de.telnevio.apps.android.api.data.network.model.ApiServiceDocuments
import de.telnevio.apps.android.api.data.network.model.map
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.core.entity.DetailedError
import de.telnevio.apps.android.core.entity.Documentation
import de.telnevio.apps.android.core.entity.Guidelines
import de.telnevio.apps.android.core.entity.Product
import retrofit2.Response

// The product service's response mappers that ServiceRepository names, in ProductErrorsMapper's
// form: a successful response's body mapped to the entity, a missing body an UNEXPECTED_API_RESULT.

internal class DetailedErrorMapper : (Response<ApiDetailedError>) -> ApiResult<DetailedError> {
    /**
     * The Throwable's message names the API type, so a log shows which body was missing; the last
     * argument is -1 in all four mappers.
     */
    override fun invoke(response: Response<ApiDetailedError>): ApiResult<DetailedError> =
        response.body()?.let { Success(it.map()) } ?: Error(UNEXPECTED_API_RESULT, Throwable("ApiDetailedError is null"), -1)
}

internal class GuidelinesMapper : (Response<ApiGuidelines>) -> ApiResult<Guidelines> {
    override fun invoke(response: Response<ApiGuidelines>): ApiResult<Guidelines> =
        response.body()?.let { Success(it.map()) } ?: Error(UNEXPECTED_API_RESULT, Throwable("ApiGuidelines is null"), -1)
}

internal class ServiceDocumentsFunctions : (Response<ApiServiceDocuments>) -> ApiResult<Documentation> {
    override fun invoke(response: Response<ApiServiceDocuments>): ApiResult<Documentation> =
        response.body()?.let { Success(it.map()) } ?: Error(UNEXPECTED_API_RESULT, Throwable("ApiServiceDocuments is null"), -1)
}

internal class ProductListMapper : (Response<List<ApiProduct>>) -> ApiResult<List<Product>> {
    /**
     * Maps each element in order: a body of three ApiProduct gives Success with three Product, and
     * an empty list body gives Success of an empty list, not an Error.
     */
    override fun invoke(response: Response<List<ApiProduct>>): ApiResult<List<Product>> =
        response.body()?.let { products -> Success(products.map { it.map() }) } ?: Error(UNEXPECTED_API_RESULT, Throwable("Product list is null"), -1)
}
