/*
 * Creates a new LoginUseCase on each call from the UserTokenStore, TrackingRepository and
 * UserRepository registered under no qualifier in the Koin scope.
 */
package app.di2

import de.telnevio.domain.login.LoginUseCase
import device.UserRepository
import kotlin.jvm.functions.Function2
import tracking3.TrackingRepository
import auth.UserTokenStore

internal class LoginUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * Named arguments fix the wiring; the UserRepository instance goes to the parameter named
     * deviceRepository.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = LoginUseCase(
        userTokenStore = koinScope.get(UserTokenStore::class, null) as UserTokenStore,
        trackingRepository = koinScope.get(TrackingRepository::class, null) as TrackingRepository,
        deviceRepository = koinScope.get(UserRepository::class, null) as UserRepository,
    )
}
