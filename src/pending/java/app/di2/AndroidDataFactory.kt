package app.di2

import android.content.Context
import app.setup.AppConfigProvider

/**
 * Provides the single AppConfigProvider instance
 * Dependencies: Context
 */
class AndroidDataFactory : Function2<xn.a_2, un.a_2, AppConfigProvider> {
    override fun invoke(scope: xn.a_2, params: un.a_2): AppConfigProvider {
        // The Context is resolved by type with no qualifier, and the parameters are never read.
        val context = scope.b(Context::class, null) as Context
        return AppConfigProvider(context)
    }
}
