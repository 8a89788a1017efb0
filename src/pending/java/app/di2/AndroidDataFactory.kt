/*
 * Koin definition function that builds an AppConfigProvider from the Context registered in the
 * calling scope; parameters are ignored.
 */
package app.di2

import android.content.Context
import app.setup.AppConfigProvider

/**
 * Provides the single AppConfigProvider instance
 * Dependencies: Context
 */
class AndroidDataFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AppConfigProvider> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): AppConfigProvider {
        // Context is looked up by type, so a Context binding must exist in Koin or creation fails.
        val context = scope.get(Context::class, null) as Context
        return AppConfigProvider(context)
    }
}
