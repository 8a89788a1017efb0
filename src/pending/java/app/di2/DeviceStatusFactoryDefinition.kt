/*
 * Creates a new DeviceStatusProvider around the ActivePowerEndpoint resolved from the scope,
 * without reading caller parameters.
 */
package app.di2

import endpoint.power.ActivePowerEndpoint
import holder.DeviceStatusProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeviceStatusFactoryDefinition : Function2<Scope, ParametersHolder, DeviceStatusProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeviceStatusProvider {
        // The endpoint is looked up by type alone, and each invocation constructs a fresh provider
        // around it.
        val activePowerEndpoint = scope.get<ActivePowerEndpoint>(ActivePowerEndpoint::class, null)

        return DeviceStatusProvider(activePowerEndpoint)
    }
}
