/*
 * Koin definition that builds a ConfigHolder around the ConnectionProvider resolved from the
 * scope; the parameters are ignored.
 */
package app.di2

import config.ConfigHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.ConnectionProvider

class ConfigHolderDefinition : Function2<Scope, ParametersHolder, ConfigHolder> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ConfigHolder {
        // Resolution fails here if no ConnectionProvider is registered in the scope.
        return ConfigHolder(
            connectionProvider = scope.get<ConnectionProvider>()
        )
    }
}
