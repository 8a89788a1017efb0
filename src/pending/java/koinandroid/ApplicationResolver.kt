package koinandroid

import android.app.Application
import android.content.Context
import parameter.InjectionParameters
import scope.KoinScope

class ApplicationResolver(val context: Context) : (KoinScope, InjectionParameters) -> Any {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): Any {
        // Unchecked cast: throws ClassCastException unless context is an Application. Scope and
        // parameters are ignored.
        return context as Application
    }
}
