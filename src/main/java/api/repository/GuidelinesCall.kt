/*
 * Wraps one request for a product's guidelines as a no-argument function that returns the raw
 * Retrofit response.
 */
package api.repository

import de.telnevio.apps.android.api.data.network.model.ApiGuidelines
import retrofit2.Response

internal class GuidelinesCall(
        private val repository: ServiceRepository,
        private val productId: String,
        private val token: String?
) : () -> Response<ApiGuidelines> {

    /**
     * The request is executed synchronously, and a null token is passed on unchanged.
     */
    override fun invoke(): Response<ApiGuidelines> =
            repository.serviceApiService.getGuidelines(productId, token).execute()
}
