package app.di2

import kotlin.jvm.functions.Function2
import auth.AuthRepository
import backend.BackendConfigurer

/**
 * The OAuth API factory is created here with the same scope, so it can resolve its own
 * dependencies later.
 */
class AuthRepositoryFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = AuthRepository(
        backendConfigurer = koinScope.b(BackendConfigurer::class, null) as BackendConfigurer,
        oAuthApiFactory = OAuthApiFactory(koinScope),
    )
}
