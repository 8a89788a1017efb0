/*
 * Wraps one request for all errors of a product as a no-argument function that returns the raw
 * Retrofit response.
 */
package api.repository

import de.telnevio.apps.android.api.data.network.model.ApiProductErrors
import retrofit2.Response

internal class ProductErrorsCall(
        private val repository: ServiceRepository,
        private val productId: String,
        private val token: String?
) : () -> Response<ApiProductErrors> {

    /**
     * The request is executed synchronously on the calling thread, with the token passed as given.
     */
    override fun invoke(): Response<ApiProductErrors> =
            repository.serviceApiService.getErrors(productId, token).execute()
}
