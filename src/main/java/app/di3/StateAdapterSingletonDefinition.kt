/*
 * Supplies a StateAdapter whose sole constructor argument is resolved from the calling scope by
 * type.
 */
package app.di3

import app.adapter.StateAdapter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class StateAdapterSingletonDefinition: Function2<Scope, ParametersHolder, StateAdapter> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        StateAdapter(
                scope.get())
}
