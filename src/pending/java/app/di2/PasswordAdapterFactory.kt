/*
 * Koin definition that resolves PasswordRepository from the scope by type, with no qualifier, and
 * wraps it in a new PasswordAdapter.
 */
package app.di2

class PasswordAdapterFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, adapters.PasswordAdapter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): adapters.PasswordAdapter {
        return adapters.PasswordAdapter(scope.get<app.device.repository.PasswordRepository>(app.device.repository.PasswordRepository::class, null))
    }
}
