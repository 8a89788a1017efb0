/*
 * Resolves a TokenStore, a UserTokenStore, a TrackingRepository and a UserRepository from the Koin
 * scope and passes them by position to a new VerifyUserTokenUseCase on each call.
 */
package app.di2

import de.telnevio.domain.login.VerifyUserTokenUseCase
import device.UserRepository
import kotlin.jvm.functions.Function2
import tracking3.TrackingRepository
import auth.UserTokenStore
import app.auth.model.TokenStore

/**
 * The result type is VerifyUserTokenUseCase rather than Any, so direct callers get the use case
 * without a cast.
 */
class LoginSessionFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, VerifyUserTokenUseCase> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = VerifyUserTokenUseCase(
        koinScope.get(TokenStore::class, null) as TokenStore,
        koinScope.get(UserTokenStore::class, null) as UserTokenStore,
        koinScope.get(TrackingRepository::class, null) as TrackingRepository,
        koinScope.get(UserRepository::class, null) as UserRepository,
    )
}
