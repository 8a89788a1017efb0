package app.di2

import de.telnevio.domain.login.LoginUseCase
import device.DeviceSessionStore
import kotlin.jvm.functions.Function2
import tracking3.TrackingRepository
import usertoken.UserTokenStore

/**
 * LoginUseCase gets the token store, tracking and device session store; VerifyUserTokenUseCase
 * depends on the same three types.
 */
class LoginUseCaseFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = LoginUseCase(
        userTokenStore = koinScope.b(UserTokenStore::class, null) as UserTokenStore,
        trackingRepository = koinScope.b(TrackingRepository::class, null) as TrackingRepository,
        deviceSessionStore = koinScope.b(DeviceSessionStore::class, null) as DeviceSessionStore,
    )
}
