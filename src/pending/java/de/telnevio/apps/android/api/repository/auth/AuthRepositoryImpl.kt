package de.telnevio.apps.android.api.repository.auth

import datasource.AuthApiDatasource
import domain.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import storage.TokenStore

/**
 * Turns the datasource's token results into LoginState values and reads or deletes the stored
 * token through tokenStore.
 */
class AuthRepositoryImpl(
    private val authApiDatasource: AuthApiDatasource,
    private val tokenStore: TokenStore
) : AuthRepository {

    override fun login(sessionToken: String): Flow<LoginState> {
        // Every error code other than OK becomes a Failure that carries the code and the message.
        return authApiDatasource.login(sessionToken).map { token ->
            when (token.errorCode) {
                TokenErrorCode.OK -> LoginState.Success
                else -> LoginState.Failure(token.errorCode, token.message)
            }
        }
    }

    override fun refreshToken(): Flow<LoginState> {
        // The stored token is read only when the flow is collected, and a null token is passed on
        // as an empty string.
        return flow { emit(tokenStore.getToken()) }.flatMapLatest { token ->
            authApiDatasource.refreshToken(token ?: "")
        }.map { refreshToken ->
            when (refreshToken.errorCode) {
                TokenErrorCode.OK -> LoginState.Success
                else -> LoginState.Failure(refreshToken.errorCode, refreshToken.message)
            }
        }
    }

    /**
     * Tokens are deleted only after the datasource emits. If it fails before emitting, the stored
     * tokens stay in place.
     */
    override fun logout(): Flow<Unit> {
        return flow { emit(tokenStore.getToken()) }.flatMapLatest { token ->
            authApiDatasource.logout(token ?: "")
        }.onEach { tokenStore.deleteTokens() }
    }
}
