package app.di2

import de.telnevio.domain.login.VerifyUserTokenUseCase
import device.DeviceSessionStore
import kotlin.jvm.functions.Function2
import tracking3.TrackingRepository
import usertoken.UserTokenStore
import app.auth.model.RcService

/**
 * Despite the name, this builds VerifyUserTokenUseCase from the remote config service, token
 * store, tracking and device session store.
 */
class LoginSessionFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = VerifyUserTokenUseCase(
        rcService = koinScope.get(RcService::class, null) as RcService,
        tokenStore = koinScope.get(UserTokenStore::class, null) as UserTokenStore,
        trackingRepository = koinScope.get(TrackingRepository::class, null) as TrackingRepository,
        sessionStore = koinScope.get(DeviceSessionStore::class, null) as DeviceSessionStore,
    )
}
