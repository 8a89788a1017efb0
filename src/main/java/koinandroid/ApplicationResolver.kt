/*
 * Callable with a Koin scope and parameters that ignores both and returns the held context cast to
 * Application, throwing ClassCastException if it is not one.
 */
package koinandroid

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope

class ApplicationResolver(val context: Context) : (KoinScope, InjectionParameters) -> Any {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): Any {
        return context as Application
    }
}
