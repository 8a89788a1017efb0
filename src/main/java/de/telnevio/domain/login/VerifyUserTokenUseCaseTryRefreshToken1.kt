/*
 * Forwards each result of the auth repository's token refresh, turning only a server-connection
 * error into success; Loading and other errors pass through unchanged.
 */
package de.telnevio.domain.login

import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun VerifyUserTokenUseCase.tryRefreshToken(): Flow<Resource<Unit>> = authRepository.refreshToken().map { tokenResource ->
	// A missing server connection keeps the session valid
	if (tokenResource is Resource.Error && tokenResource.reason == ApiError.ServerConnection.INSTANCE) {
		return@map Resource.Success(Unit)
	}

	tokenResource
}
