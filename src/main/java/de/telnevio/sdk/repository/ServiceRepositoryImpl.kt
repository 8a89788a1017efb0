/*
 * Exposes product catalogue data from the remote service API as Result values: product lists, a
 * product's error list, one detailed error, guidelines and documentation. Every method takes the
 * same path. It asks Connectivity whether the device is online, runs the matching
 * ServiceApiService call synchronously on the calling thread, maps the non-null body with the
 * model's map() extension and wraps it in Success. A non-2xx response is handed to parseApiError,
 * and a missing body becomes an UNEXPECTED_API_RESULT error. Exceptions thrown by execute() are
 * not caught here and reach the caller, as the @Throws annotations declare.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.DetailedError
import de.telnevio.sdk.entity.Documentation
import de.telnevio.sdk.entity.Guidelines
import de.telnevio.sdk.entity.Product
import de.telnevio.data.service.source.entities.ProductError
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ServiceApiService
import de.telnevio.sdk.rest.model.map
import java.io.IOException

/**
 * Keeps no state beyond the two injected collaborators, so calls to its methods need no particular
 * order.
 */
internal class ServiceRepositoryImpl(
    private val connectivity: Connectivity,
    private val serviceApiService: ServiceApiService
) : ServiceRepository {

    /**
     * Blocks until the whole response has arrived, so callers should invoke it from a thread that
     * is allowed to wait on network I/O.
     */
    @Throws(IOException::class)
    override fun getProductsWithValue(region: String, with: String, lang: String): Result<List<Product>> {
        // The offline check runs first, so without a connection no request is sent and the result
        // is NO_INTERNET rather than an exception.
        return if (connectivity.isConnectedToInternet()) {
            val response = serviceApiService.getProducts(region, with, lang).execute()
            // isSuccessful holds only for HTTP codes 200 to 299; a 404 reply, for example, goes to
            // parseApiError instead.
            if (response.isSuccessful) {
                val apiProductsResponse = response.body()
                if (apiProductsResponse != null) {
                    // Each API product is converted by its own map(), and the list keeps the
                    // server's order and size, so an empty array gives Success with an empty list.
                    val managers = apiProductsResponse.map { it.map() }
                    Success(managers)
                } else {
                    Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiProduct list is null"))
                }
            } else {
                // The body of a rejected request is interpreted entirely by parseApiError; this
                // method adds nothing to that result.
                parseApiError(response)
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    @Throws(IOException::class)
    override fun getProductErrors(productId: String, lang: String): Result<List<ProductError>> {
        return if (connectivity.isConnectedToInternet()) {
            val response = serviceApiService.getProductErrors(productId, lang).execute()
            if (response.isSuccessful) {
                val apiProducts = response.body()
                if (apiProducts != null) {
                    // When the body is present but its errors field is absent, the product is
                    // treated as having no errors: the result is Success with an empty list, not
                    // UNEXPECTED_API_RESULT.
                    val managers = apiProducts.errors?.map { it.map() } ?: listOf()
                    Success(managers)
                } else {
                    Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiProductErrors is null"))
                }
            } else {
                parseApiError(response)
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    @Throws(IOException::class)
    override fun getDetailedError(productId: String, errorId: String, lang: String): Result<DetailedError> {
        return if (connectivity.isConnectedToInternet()) {
            val response = serviceApiService.getDetailedError(productId, errorId, lang).execute()
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {
                    val detailedError = result.map()
                    Success(detailedError)
                } else {
                    Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiDetailedError is null"))
                }
            } else {
                parseApiError(response)
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    @Throws(IOException::class)
    override fun getGuidelines(productId: String, lang: String): Result<Guidelines> {
        return if (connectivity.isConnectedToInternet()) {
            val response = serviceApiService.getGuidelines(productId, lang).execute()
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {
                    val guidelines = result.map()
                    Success(guidelines)
                } else {
                    Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiGuidelines is null"))
                }
            } else {
                parseApiError(response)
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    @Throws(IOException::class)
    override fun getDocumentation(productId: String, lang: String): Result<Documentation> {
        return if (connectivity.isConnectedToInternet()) {
            val response = serviceApiService.getDocumentation(productId, lang).execute()
            if (response.isSuccessful) {
                val result = response.body()
                if (result != null) {
                    val guidelines = result.map()
                    Success(guidelines)
                } else {
                    Error(Error.Reason.UNEXPECTED_API_RESULT, Throwable("ApiServiceDocuments is null"))
                }
            } else {
                parseApiError(response)
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }
}
