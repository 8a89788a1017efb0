/*
 * Creates a StateHolder whose single constructor argument is resolved from the calling scope by
 * type.
 */
package app.di3

import app.holder3.StateHolder
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class StateHolderFactoryDefinition: Function2<Scope, ParametersHolder, StateHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        StateHolder(
                scope.get())
}
