package auth

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's token against the backend.
 */
interface UserTokenStore {
    /** Exchanges the stored refresh token for a new token. */
    fun refreshToken(): Flow<Resource<Unit>>
}
