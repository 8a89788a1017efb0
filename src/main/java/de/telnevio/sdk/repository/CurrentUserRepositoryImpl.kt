/*
 * Fetches the logged-in user and maps the API model ApiCurrentUser into the SDK's CurrentUser.
 * getCurrentUser first checks connectivity and then runs the request synchronously. It sends 2xx
 * responses to parseSuccessfulResponse and all others to parseApiError, and maps thrown exceptions
 * to error reasons. The mapping requires userId and email and replaces every other missing text
 * field with an empty string. It uses Address.NO_ADDRESS when the whole address is absent.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException

import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason.API_MODEL_PARSING
import de.telnevio.sdk.Error.Reason.NO_INTERNET
import de.telnevio.sdk.Error.Reason.SERVER_CONNECTION
import de.telnevio.sdk.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.sdk.Error.Reason.UNKNOWN
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.Address
import de.telnevio.sdk.entity.CurrentUser
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.CurrentUserApiService
import de.telnevio.sdk.rest.model.ApiCurrentUser

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Response

/**
 * Repository that deals with currently logged in user.
 */
internal class CurrentUserRepositoryImpl(
    private val connectivity: Connectivity,
    private val currentUserApiService: CurrentUserApiService
) : CurrentUserRepository {

    override fun getCurrentUser(): Result<CurrentUser> {
        // Without a connection, no request is made and NO_INTERNET is returned at once.
        return if (connectivity.isConnectedToInternet()) {
            try {
                // execute() blocks the calling thread until the response arrives or an exception
                // is thrown.
                val response = currentUserApiService.getCurrentUser().execute()

                // Check response code
                if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else {
                    parseApiError(response)
                }
            } catch (e: java.lang.Exception) {
                // SocketTimeoutException and UnknownHostException mean the server could not be
                // reached. JsonParseException means the body did not fit ApiCurrentUser.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(
                        SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> Error(API_MODEL_PARSING, e)
                    else -> Error(UNKNOWN, e)
                }
            }
        } else Error(
            NO_INTERNET,
            Throwable("No internet connection")
        )
    }

    /**
     * Parses body of successful response to [CurrentUser].
     *
     * @param response HTTP response
     * @return [Result<CurrentUser>]
     */
    private fun parseSuccessfulResponse(response: Response<ApiCurrentUser>): Result<CurrentUser> {
        // A successful response without a body ends in the outer UNEXPECTED_API_RESULT error.
        return response.body()?.let { body ->
            if (body.userId != null && body.email != null) {
                Success(
                    CurrentUser(
                        if (body.address != null) {
                            // An address object that is present but has null fields still becomes
                            // an Address, with "" for each missing part. For example, a missing
                            // zipCode becomes "".
                            Address(
                                body.address.city ?: "",
                                body.address.country ?: "",
                                body.address.phoneNumber ?: "",
                                body.address.street ?: "",
                                body.address.streetNo ?: "",
                                body.address.zipCode ?: ""
                            )
                        } else {
                            // The shared NO_ADDRESS value stands for a wholly absent address, as
                            // distinct from one with empty fields.
                            Address.NO_ADDRESS
                        },
                        body.culture?: "",
                        body.email,
                        body.firstName?: "",
                        body.lastName?: "",
                        body.title?: "",
                        body.userId
                    )
                )
            } else {
                // This branch is reached only when userId or email is null.
                Error(
                    UNEXPECTED_API_RESULT,
                    Throwable("ApiCurrentUser contains null values.")
                )
            }
        } ?: Error(
            UNEXPECTED_API_RESULT,
            Throwable("ApiCurrentUser is null.")
        )
    }
}
