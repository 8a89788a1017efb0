/*
 * Creates a GuidelinesRepositoryImpl, resolving each of its three constructor arguments from the
 * scope by the type of the parameter it fills.
 */
package app.di3

import app.repository.guidelines.GuidelinesRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class GuidelinesRepositorySingletonDefinition: Function2<Scope, ParametersHolder, GuidelinesRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        GuidelinesRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get())
}
