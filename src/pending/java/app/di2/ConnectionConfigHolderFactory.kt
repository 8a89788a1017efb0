package app.di2

/**
 * Builds a ConnectionConfigHolder around the connection manager resolved from the scope.
 */
class ConnectionConfigHolderFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, app.holder.ConnectionConfigHolder> {
    override fun invoke(scope: xn.a_2, params: un.a_2): app.holder.ConnectionConfigHolder {
        return app.holder.ConnectionConfigHolder(scope.b<app.device.repository.ConnectionManager>(app.device.repository.ConnectionManager::class, null))
    }
}
