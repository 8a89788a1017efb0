package app.di2

import de.telnevio.domain.login.LogoutUseCase
import kotlin.jvm.functions.Function2
import tracking3.TrackingRepository
import usertoken.UserTokenStore

/**
 * Despite the name, this builds a LogoutUseCase from the token store and tracking repository found
 * in the scope.
 */
class LoginInteractorFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = LogoutUseCase(
        tokenStore = koinScope.b(UserTokenStore::class, null) as UserTokenStore,
        trackingRepository = koinScope.b(TrackingRepository::class, null) as TrackingRepository,
    )
}
