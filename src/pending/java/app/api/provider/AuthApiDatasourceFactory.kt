/*
 * Builds an AuthApiDatasourceImpl from a new NetworkErrorMapper and ApiClient's userService; the
 * cast throws ClassCastException if that service is not an AuthService.
 */
package app.api.provider

import de.telnevio.apps.android.api.ApiClient
import de.telnevio.apps.android.api.data.network.service.auth.AuthApiDatasourceImpl
import app.network.error.NetworkErrorMapper
import auth2.AuthService

class AuthApiDatasourceFactory : () -> Any {
    override fun invoke(): Any {
        return AuthApiDatasourceImpl(NetworkErrorMapper(), ApiClient.userService.value as AuthService)
    }
}
