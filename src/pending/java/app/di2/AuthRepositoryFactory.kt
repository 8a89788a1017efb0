/*
 * Creates an AuthRepository from the scope's BackendConfigurer plus an OAuthApiFactory built from
 * the same scope, producing new instances of both on each call.
 */
package app.di2

import kotlin.jvm.functions.Function2
import auth.AuthRepository
import backend.BackendConfigurer

class AuthRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = AuthRepository(
        backendConfigurer = koinScope.get(BackendConfigurer::class, null) as BackendConfigurer,
        oAuthApiFactory = OAuthApiFactory(koinScope),
    )
}
