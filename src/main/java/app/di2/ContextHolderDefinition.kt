/*
 * Creates a ContextHolder around the application context of Koin's registered Android context.
 */
package app.di2

import prefs.util.ContextHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextHolderDefinition : Function2<Scope, ParametersHolder, ContextHolder> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContextHolder {
        // Going through applicationContext gives the holder the process-wide context even when the
        // registered context is an activity.
        val applicationContext = scope.androidContext().applicationContext

        return ContextHolder(applicationContext)
    }
}
