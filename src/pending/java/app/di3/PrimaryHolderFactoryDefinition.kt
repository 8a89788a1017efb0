/*
 * Creates a PrimaryHolder from two dependencies, each resolved from the calling scope by the type
 * of the constructor parameter it fills.
 */
package app.di3

import app.holder3.PrimaryHolder
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class PrimaryHolderFactoryDefinition: Function2<Scope, ParametersHolder, PrimaryHolder> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        PrimaryHolder(
            scope.get(),
            scope.get()                                  )
}
