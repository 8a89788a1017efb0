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
class LoginSessionFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = VerifyUserTokenUseCase(
        rcService = koinScope.b(RcService::class, null) as RcService,
        tokenStore = koinScope.b(UserTokenStore::class, null) as UserTokenStore,
        trackingRepository = koinScope.b(TrackingRepository::class, null) as TrackingRepository,
        sessionStore = koinScope.b(DeviceSessionStore::class, null) as DeviceSessionStore,
    )
}
