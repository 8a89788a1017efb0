/*
 * Loads product bundles in two stages: a list call to the service API, then one details call for
 * each listed bundle, all run synchronously. No exceptions are caught here, so an I/O failure in
 * any call reaches the caller, as the @Throws declaration states.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.ProductsBundle
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ServiceApiService
import de.telnevio.sdk.rest.model.map

import java.io.IOException

internal class ProductBundlesRepositoryImpl(
    private val connectivity: Connectivity,
    private val serviceApiService: ServiceApiService
) :
    ProductBundlesRepository {
    @Throws(IOException::class)
    override fun getProductsBundle(): Result<List<ProductsBundle>> {
        // When offline, no request is made.
        if (!connectivity.isConnectedToInternet()) {
            return Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }

        val bundles = arrayListOf<ProductsBundle>()
        val response = serviceApiService.getProductsBundles().execute()
        // An empty or missing list goes to parseApiError even when the status is successful.
        if (response.isSuccessful && !response.body().isNullOrEmpty()) {
            response.body()?.let { list ->
                // Bundles whose details can't be loaded are skipped
                list.forEach {
                    // Requests run one after another, so N listed bundles cost N+1 calls; for
                    // example, 3 bundles cost 4.
                    val bundleResponse = serviceApiService.getProductBundleDetails(it.productBundleId).execute()

                    // A failed or empty detail reply drops only that bundle, and the rest are
                    // still returned.
                    if (bundleResponse.isSuccessful && bundleResponse.body() != null) {
                        bundles.add(bundleResponse.body()!!.map())
                    }
                }
                return Success(bundles)
            }
            return Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiProduct list is null"))
        }

        return parseApiError(response)
    }
}
