/*
 * Clears the stored token only when the logout result is a success; errors and every other state
 * leave the token unchanged.
 */
package de.telnevio.apps.android.api.repository.auth

import app.apierror.Resource

internal class LogoutResultHandler(private val dataSource: AuthRepositoryImpl) {
    suspend operator fun invoke(it: Resource<*>) {
        when (it) {
            is Resource.Success -> dataSource.tokenStore.clearToken()
            else -> {}
        }
    }
}
