/*
 * Builds a ComponentMappingDelegate as a Koin definition, injecting one dependency the scope
 * resolves by type and ignoring parameters.
 */
package app.di3

import componentmapping.ComponentMappingDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ComponentMappingDelegateFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ComponentMappingDelegate(scope.get())
}
