/*
 * Converts an API response holding a product list into an app result, mapping each product or
 * reporting an error when no data is present.
 */
package ralrolio

import de.telnevio.apps.android.api.data.network.model.ApiProduct
import de.telnevio.apps.android.api.data.network.model.map
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import network.ApiResponse
import de.telnevio.apps.android.core.Success

private fun ApiResponse<List<ApiProduct>>.mapToAppResult(): AppResult<*> {
    val products = data
    // An empty list still counts as Success, with an empty mapped list. Only null data produces
    // the Error, which carries code -1.
    return if (products != null) {
        Success(products.map { it.map() })
    } else {
        Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiProduct list is null"), -1)
    }
}
