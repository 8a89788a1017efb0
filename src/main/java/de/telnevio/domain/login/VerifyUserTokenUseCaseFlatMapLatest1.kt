/*
 * Turns the stored user token into a session result: a missing token gives an expired-token error,
 * an expired token is refreshed unless its refresh token has run out too, otherwise one success is
 * emitted.
 */
package de.telnevio.domain.login

import app.apierror.ApiError
import app.apierror.Resource
import app.auth.model.UserToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal fun VerifyUserTokenUseCase.verifyToken(userToken: UserToken?): Flow<Resource<Unit>> = when {
	userToken == null -> invalidSession()

	// Expiry times are compared with epoch milliseconds.
	System.currentTimeMillis() > userToken.tokenExpiresAt -> {
		// An expired token is refreshed unless its refresh token has expired as well
		if (userToken.refreshTokenCanExpire && userToken.refreshTokenExpiresAt < System.currentTimeMillis()) {
			invalidSession()
		} else {
			tryRefreshToken()
		}
	}

	else -> flowOf(Resource.Success(Unit))
}

private fun invalidSession(): Flow<Resource<Unit>> =
	flowOf(Resource.Error(ApiError.ExpiredToken.INSTANCE, Throwable("Session not valid")))
