/*
 * Decides whether the current user is valid by sending a templates request and reading its
 * outcome. A successful response means valid, and a failure whose error body carries the exact
 * invalid-user message with code "401" means invalid. Any other failure tries a token refresh
 * through the login repository, but only when the access token has expired and the refresh token
 * has not, and then retries the request once. All remaining failures go through parseApiError, and
 * exceptions map to error reasons as in the other repositories.
 */
package de.telnevio.sdk.repository

import com.google.gson.Gson
import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.Login
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.VerificationApiService
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class VerificationRepositoryImpl(
        private val connectivity: Connectivity,
        private val verificationApiService: VerificationApiService,
        private val loginRepository: LoginRepository
) : VerificationRepository {

    override fun isUserValid(): Result<Boolean> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                // This is a var because it is replaced by the response of the retry after a token
                // refresh.
                var response = verificationApiService
                        .getTemplates().execute()
                if (response.isSuccessful) {
                    Success(true)
                } else {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        val verificationErrorResponse = Gson().fromJson(
                                errorBody.string(),
                                VerificationErrorResponse::class.java
                        )
                        // Both fields must match exactly; code is compared as the string "401"
                        // taken from the body, not as the HTTP status.
                        if (verificationErrorResponse.message == "The provided user is invalid." &&
                                verificationErrorResponse.code == "401") {
                            // user is invalid
                            Success(false)
                        } else {
                            // try to obtain new token
                            val login = loginRepository.getCurrentLogin()

                            // Without a stored login, or with a token that is still valid, or with
                            // an expired refresh token, the original failed response goes to
                            // parseApiError.
                            if (login != null && login.isTokenExpired() && !login.isRefreshTokenExpired()) {
                                val refreshResult: Result<Login> = loginRepository.refreshToken()
                                if (refreshResult is Success) {
                                    // The request is retried once; if the retry also fails, the
                                    // result is Success(false) rather than a parsed error.
                                    response = verificationApiService.getTemplates()
                                            .execute()
                                    return Success(response.isSuccessful)
                                } else if (refreshResult is Error) {
                                    return parseApiError(response)
                                }
                            } else {
                                return parseApiError(response)
                            }
                            // This line is reached only when the refresh result is neither Success
                            // nor Error.
                            Success(false)
                        }
                    } else {
                        // A failed response without an error body gives no message to inspect, so
                        // it is reported as a generic API_ERROR.
                        Error(
                                Error.Reason.API_ERROR,
                                Throwable("Unknown API error: error body is null")
                        )
                    }
                }
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> {
                        Error(Error.Reason.SERVER_CONNECTION, e)
                    }
                    is JsonParseException -> {
                        Error(Error.Reason.API_MODEL_PARSING, e)
                    }
                    else -> {
                        Error(Error.Reason.UNKNOWN, e)
                    }
                }
            }
        } else {
            Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    /**
     * Gson fills both fields from the error JSON; a missing key leaves the field null, which fails
     * the invalid-user comparison.
     */
    internal class VerificationErrorResponse {
        var message: String? = null
        var code: String? = null
    }
}
