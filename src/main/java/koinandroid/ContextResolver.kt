/*
 * Callable with a Koin scope and parameters that ignores both and returns the same context passed
 * in at construction.
 */
package koinandroid

import android.content.Context
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope

class ContextResolver(val context: Context) : (KoinScope, InjectionParameters) -> Any {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): Any {
        return context
    }
}
