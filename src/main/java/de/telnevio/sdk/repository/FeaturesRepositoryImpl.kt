/*
 * Fetches the list of feature names for an app scope and country from the REST service. When
 * online, it runs the menu-items call synchronously and returns the body on success. HTTP errors
 * and exceptions are converted into Error results with a Reason. Nothing is cached, so each call
 * goes to the network.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException

import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ResourceApiService

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Response

/**
 * Feature list retrieval from REST
 *
 * @property connectivity Connection state
 * @property resourceApiService retrofit service interface
 */
internal class FeaturesRepositoryImpl(
    private val connectivity: Connectivity,
    private val resourceApiService: ResourceApiService
) : FeaturesRepository {


    override fun getFeatures(scope: String, country: String): Result<List<String>> {
        println("SDK_DEBUG FeaturesRepositoryImpl getFeatures")
        // Without a connection, no request is made and NO_INTERNET is returned.
        return if (connectivity.isConnectedToInternet()) {
            try {
                val response: Response<List<String>> =
                    resourceApiService.getMenuItems(appScope = scope, country = country).execute()
                if (response.isSuccessful) {
                    // A successful response with no body is reported as UNEXPECTED_API_RESULT.
                    val menuItems: List<String> = response.body()
                        ?: return Error(
                            Reason.UNEXPECTED_API_RESULT,
                            Throwable("ApiCurrentUser is null.")
                        )

                    Success(menuItems)
                } else {
                    // Non-success HTTP responses are converted by the shared parseApiError helper.
                    parseApiError(response)
                }
            } catch (e: Exception) {
                // Timeouts and unknown hosts count as connection errors, JSON failures as parsing
                // errors and everything else as UNKNOWN.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(
                        Reason.SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> Error(Reason.API_MODEL_PARSING, e)
                    else -> Error(Reason.UNKNOWN, e)
                }
            }
        } else Error(Reason.NO_INTERNET, Throwable("No internet connection"))
    }
}
