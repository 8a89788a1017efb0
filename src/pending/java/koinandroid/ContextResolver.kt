package koinandroid

import android.content.Context
import parameter.InjectionParameters
import scope.KoinScope

class ContextResolver(val context: Context) : (KoinScope, InjectionParameters) -> Any {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): Any {
        // Returns the same held context for every resolution. Scope and parameters are unused.
        return context
    }
}
