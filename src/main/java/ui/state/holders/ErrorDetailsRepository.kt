/*
 * Passes a product id, an error id and an optional language straight to the product API, and
 * returns its detailed-error result unchanged.
 */
package ui.state.holders

import app.api4.ProductApi
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.core.entity.DetailedError

class ErrorDetailsRepository(val api: ProductApi) {

    fun getDetailedError(
        productId: String,
        errorId: String,
        language: String?,
    ): ApiResult<DetailedError> =
        api.getDetailedError(
            productId,
            errorId,
            language,
        )
}
