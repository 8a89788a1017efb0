package datasource

import app.apierror.Resource
import app.auth.model.UserToken
import kotlinx.coroutines.flow.Flow

/**
 * The sign-in server's token endpoints as AuthRepositoryImpl calls them: each call emits Loading
 * first, then one result.
 */
interface AuthApiDatasource {
    /** Exchanges the authorization code from the sign-in page for a token. */
    fun login(authCode: String?): Flow<Resource<UserToken>>

    /** Exchanges a refresh token for a new token. */
    fun refresh(refreshToken: String): Flow<Resource<UserToken>>

    /** Ends the session of the refresh token; Success means the server answered 204. */
    fun logout(refreshToken: String): Flow<Resource<Unit>>
}
