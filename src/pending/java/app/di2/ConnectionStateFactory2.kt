/*
 * Koin definition function that builds a SourceHolder from the scope's AuthRepository and ignores
 * parameters.
 */
package app.di2

import app.auth.repository.AuthRepository
import app.installer.wiring.SourceHolder

/**
 * Factory for creating SourceHolder instances
 * Dependencies: AuthRepository
 */
class ConnectionStateFactory2 : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SourceHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): SourceHolder {
        // DeviceListViewModelFactory resolves this same AuthRepository binding for DocumentHolder.
        val authRepository = scope.get(AuthRepository::class, null) as AuthRepository
        return SourceHolder(authRepository)
    }
}
