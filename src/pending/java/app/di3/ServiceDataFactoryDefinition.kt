/*
 * Produces a ValueHolder from one dependency that is resolved from the calling scope by its
 * constructor parameter type.
 */
package app.di3

import app.holder3.ValueHolder
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class ServiceDataFactoryDefinition: Function2<Scope, ParametersHolder, ValueHolder> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        ValueHolder(
            scope.get()                                     )
}
