/*
 * Koin definition function that builds a DocumentHolder from the AuthRepository resolved in the
 * calling scope; parameters are ignored.
 */
package app.di2

import app.auth.repository.AuthRepository
import app.holder2.DocumentHolder

/**
 * Factory for creating DocumentHolder instances
 * Dependencies: AuthRepository
 */
class DeviceListViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DocumentHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): DocumentHolder {
        // ConnectionStateFactory2 resolves this same AuthRepository binding for SourceHolder.
        val authRepository = scope.get(AuthRepository::class, null) as AuthRepository
        return DocumentHolder(authRepository)
    }
}
