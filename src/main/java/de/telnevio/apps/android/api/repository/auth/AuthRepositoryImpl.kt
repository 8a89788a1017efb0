
package de.telnevio.apps.android.api.repository.auth

import datasource.AuthApiDatasource
import auth.UserTokenStore
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flow
import app.auth.model.TokenStore
import kotlinx.coroutines.flow.onEach

/**
 * Turns the datasource's token results into Unit resources and reads, saves or deletes the stored
 * token through tokenStore.
 */
class AuthRepositoryImpl(
    internal val authApiDatasource: AuthApiDatasource,
    internal val tokenStore: TokenStore
) : UserTokenStore {

    /**
     * Exchanges the authorization code for a token; the token is saved before Success is passed on.
     */
    fun login(sessionToken: String?): Flow<Resource<Unit>> {
        return LoginResultFlow(authApiDatasource.login(sessionToken), this)
    }

    override fun requestToken(authorizationCode: String): Flow<Resource<Unit>> = login(authorizationCode)

    override fun refreshToken(): Flow<Resource<Unit>> {
        // The stored token is read only when the flow is collected; without one the refresh is
        // answered with an unauthorized error.
        return RefreshTokenResultFlow(flow(RefreshTokenFlowBlock(this)::invoke).transformLatest(RefreshTokenFlatMapTransform(this)::invoke), this)
    }

    /**
     * Tokens are deleted only after the datasource reports Success. If it fails, the stored
     * tokens stay in place.
     */
    override fun logout(): Flow<Resource<Unit>> {
        return flow(LogoutFlowBlock(this)::invoke).transformLatest(LogoutFlatMapTransform(this)::invoke)
            .onEach(LogoutResultHandler(this)::invoke)
    }
}
