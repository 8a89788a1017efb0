/*
 * Supplies a DefaultComponent built with no arguments, so it reads neither the scope nor the
 * parameters.
 */
package app.di3

import component.DefaultComponent
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 class DefaultComponentSingletonDefinition: Function2<Scope, ParametersHolder, DefaultComponent> {
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        DefaultComponent(
        )
}
