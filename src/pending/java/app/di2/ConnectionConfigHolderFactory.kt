/*
 * Koin definition that resolves ConnectionManager from the scope by type, with no qualifier, and
 * builds a ConnectionConfigHolder around it; the parameters are never read.
 */
package app.di2

class ConnectionConfigHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, app.holder.ConnectionConfigHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): app.holder.ConnectionConfigHolder {
        return app.holder.ConnectionConfigHolder(scope.get<app.device.repository.ConnectionManager>(app.device.repository.ConnectionManager::class, null))
    }
}
