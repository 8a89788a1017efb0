/*
 * Builds a LogoutUseCase for the Koin container from the scope's default UserTokenStore and
 * TrackingRepository, creating a new use case on every invocation.
 */
package app.di2

import de.telnevio.domain.login.LogoutUseCase
import kotlin.jvm.functions.Function2
import tracking3.TrackingRepository
import auth.UserTokenStore

internal class LoginInteractorFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * A lookup throws if the scope has no matching definition.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = LogoutUseCase(
        tokenStore = koinScope.get(UserTokenStore::class, null) as UserTokenStore,
        trackingRepository = koinScope.get(TrackingRepository::class, null) as TrackingRepository,
    )
}
