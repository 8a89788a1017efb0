/*
 * Koin definition function that builds an IdentifierAdapter from the scope's ScreenDependencies;
 * parameters are ignored.
 */
package app.di2

import app.adapter.IdentifierAdapter
import app.screen.ScreenDependencies

/**
 * Provides the single IdentifierAdapter instance
 * Dependencies: ScreenDependencies
 */
class NotificationServiceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, IdentifierAdapter> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): IdentifierAdapter {
        // Each call constructs a new adapter, so there is only one instance if Koin registers this
        // function as a singleton.
        val screenDependencies = scope.get(ScreenDependencies::class, null) as ScreenDependencies
        return IdentifierAdapter(screenDependencies)
    }
}
