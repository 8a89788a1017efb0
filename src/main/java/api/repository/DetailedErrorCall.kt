/*
 * Wraps one request for a single error of a product as a no-argument function that returns the raw
 * Retrofit response.
 */
package api.repository

import de.telnevio.apps.android.api.data.network.model.ApiDetailedError
import retrofit2.Response

internal class DetailedErrorCall(
        private val repository: ServiceRepository,
        private val productId: String,
        private val errorId: String,
        private val token: String?
) : () -> Response<ApiDetailedError> {

    /**
     * execute() runs synchronously on the calling thread, and a null token is handed to getError
     * as it is.
     */
    override fun invoke(): Response<ApiDetailedError> =
            repository.serviceApiService.getError(productId, errorId, token).execute()
}
