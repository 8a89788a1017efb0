/*
 * Wraps one request for the product list of a region as a no-argument function that returns the
 * raw Retrofit response.
 */
package api.repository

import de.telnevio.apps.android.api.data.network.model.ApiProduct
import retrofit2.Response

internal class ProductsCall(
        private val repository: ServiceRepository,
        private val region: String,
        private val with: String,
        private val token: String?
) : () -> Response<List<ApiProduct>> {

    /**
     * region, with and token reach getProducts in that order, and the request runs synchronously.
     */
    override fun invoke(): Response<List<ApiProduct>> =
            repository.serviceApiService.getProducts(region, with, token).execute()
}
