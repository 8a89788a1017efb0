/*
 * Exchanges a username and password, or a stored refresh token, for a UserToken through AuthApi
 * and wraps the outcome in Resource. login runs the password grant through the inherited execute,
 * converts the raw body in every Resource variant with UserTokenMapper, and passes each successful
 * token to tokenConsumer as the flow emits it. refreshToken reads the current token from
 * tokenProvider, requests a refresh grant and hands any mapped token to tokenConsumer before
 * returning it. Both requests send AuthorizationType.NONE.
 */
package de.telnevio.apps.android.universe.network.endpoint.auth.v1

import client.ApiClient
import client.ApiConfig
import app.apierror.ApiError
import app.apierror.Resource
import auth5.AuthApi
import auth5.AuthFlowSource
import credentials.Credentials
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.universe.network.authenticator.AuthorizationType
import app.universe.factory.ConfigurationUpdateHandler
import app.universe.factory.RegistryLookupFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.auth.mapper.UserTokenMapper
import app.auth.model.UserToken

internal class AuthApiDataSourceV1Impl(
    connectivity: ApiClient,
    errorManager: ApiConfig,
    private val authApi: AuthApi,
    private val tokenProvider: RegistryLookupFactory,
    private val tokenConsumer: ConfigurationUpdateHandler
) : DigitalTwinApiDataSource(connectivity, errorManager), AuthFlowSource {

    override fun login(credentials: Credentials): Flow<Resource<UserToken>> {
        return execute(
            apiCall = {
                authApi.requestPasswordToken(
                    credentials.username,
                    credentials.password,
                    "password",
                    AuthorizationType.NONE
                )
            },
            mapping = {
                when (it) {
                    is Resource.Success -> {
                        // If the body cannot be mapped, a Success becomes an Error carrying
                        // IllegalStateException, so collectors never receive a Success without a
                        // token.
                        val token = UserTokenMapper.toUserToken(it.value)
                        if (token != null) Resource.Success(token)
                        else Resource.Error(throwable = IllegalStateException())
                    }
                    is Resource.Loading -> Resource.Loading(it.value?.let { value ->
                        UserTokenMapper.toUserToken(value)
                    })

                    is Resource.Empty -> Resource.Empty(it.value?.let { value ->
                        UserTokenMapper.toUserToken(value)
                    })
                    is Resource.Error -> Resource.Error(
                        reason = it.reason,
                        value = it.value?.let { value ->
                            UserTokenMapper.toUserToken(value)
                        },
                        throwable = it.throwable
                    )
                }
            },
            null
        ).onEach {
            // Hand every successfully issued token to the consumer
            if (it is Resource.Success) {
                // Because this runs in onEach, the consumer gets each token before the downstream
                // collector does.
                tokenConsumer(it.value)
            }
        }
    }

    override suspend fun refreshToken(): Resource<UserToken> {
        val oldToken = tokenProvider()
        // A blank refresh token returns Empty at once, and no network request is made.
        if (oldToken.refreshToken.isBlank()) return Resource.Empty(null)

        val response = authApi.requestRefreshToken(
            oldToken.refreshToken,
            "refresh_token",
            AuthorizationType.NONE
        )

        // Any status that is not successful returns Error with ApiError.Unknown, and the response
        // body is ignored.
        if (!response.status.isSuccessful()) return Resource.Error(
            reason = ApiError.Unknown,
            throwable = Throwable("No refreshing with token possible")
        )

        val userToken = response.body?.let {
            UserTokenMapper.toUserToken(it)
        }
        // A missing or unmappable body gives Empty here, not Error as in login, and the consumer
        // is not called.
        if (userToken != null) {
            tokenConsumer(userToken)
            return Resource.Success(userToken)
        } else {
            return Resource.Empty(null)
        }
    }
}
