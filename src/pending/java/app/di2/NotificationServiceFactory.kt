package app.di2

import app.adapter.IdentifierAdapter
import app.screen.ScreenDependencies

/**
 * Provides the single IdentifierAdapter instance
 * Dependencies: ScreenDependencies
 */
class NotificationServiceFactory : Function2<xn.a_2, un.a_2, IdentifierAdapter> {
    override fun invoke(scope: xn.a_2, params: un.a_2): IdentifierAdapter {
        // The ScreenDataSource dependency is resolved from the scope without a qualifier, and the
        // parameters are ignored.
        val screenDependencies = scope.b(ScreenDependencies::class, null) as ScreenDependencies
        return IdentifierAdapter(screenDependencies)
    }
}
