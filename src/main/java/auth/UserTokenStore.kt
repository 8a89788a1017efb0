package auth

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's token against the backend.
 */
interface UserTokenStore {
    /** Exchanges the stored refresh token for a new token. */
    fun refreshToken(): Flow<Resource<Unit>>

    /** Exchanges the sign-in page's authorization code for a token and keeps it. */
    fun requestToken(authorizationCode: String): Flow<Resource<Unit>>

    /** Ends the session at the sign-in server and deletes the stored token. */
    fun logout(): Flow<Resource<Unit>>
}
