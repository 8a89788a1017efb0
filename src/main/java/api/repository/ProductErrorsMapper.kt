/*
 * Converts a product-errors response body into a list of core ProductError entities, mapping each
 * entry with the model's map() extension.
 */
package api.repository

import de.telnevio.apps.android.core.Success
import de.telnevio.apps.android.api.data.network.model.ApiProductErrors
import de.telnevio.apps.android.api.data.network.model.map
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.entity.ProductError
import retrofit2.Response

internal class ProductErrorsMapper : (Response<ApiProductErrors>) -> ApiResult<List<ProductError>> {

    /**
     * A present body whose errors list is null gives Success(emptyList()). A null body gives
     * UNEXPECTED_API_RESULT with code -1, because no HTTP status is used here.
     */
    override operator fun invoke(response: Response<ApiProductErrors>): ApiResult<List<ProductError>> = response.body()?.let {
        Success(it.errors?.map { error -> error.map() } ?: emptyList())
    } ?: Error(UNEXPECTED_API_RESULT, Throwable("ApiProductErrors is null"), -1)
}
