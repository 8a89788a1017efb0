/*
 * OkHttp calls authenticate after a challenged response. On a 401, it refreshes the token through
 * LoginRepository and retries the original request with a new Authorization header. Any other
 * status code, or a failed refresh, returns null.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.LoginRepository
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.net.HttpURLConnection

/**
 * Retries a request rejected with 401 using a freshly refreshed token.
 */
internal class SmaTokenAuthenticator(private val loginRepository: LoginRepository) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? =
            if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // The refresh runs synchronously inside authenticate. Returning null makes OkHttp
                // stop retrying and deliver the failing response to the caller.
                val result = loginRepository.refreshToken()
                if (result is Success) {
                    response.request
                            .newBuilder()
                            .header("Authorization", "${result.value.tokenType} ${result.value.token}")
                            .build()
                } else null
            } else null
}
