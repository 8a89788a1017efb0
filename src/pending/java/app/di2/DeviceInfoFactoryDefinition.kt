/*
 * Creates a new DeviceInfoProvider around the ActivePowerEndpoint resolved from the scope, without
 * reading caller parameters.
 */
package app.di2

import endpoint.power.ActivePowerEndpoint
import holder.DeviceInfoProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeviceInfoFactoryDefinition : Function2<Scope, ParametersHolder, DeviceInfoProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeviceInfoProvider {
        // The endpoint is looked up by type alone, and each invocation constructs a fresh provider
        // around it.
        val activePowerEndpoint = scope.get<ActivePowerEndpoint>(ActivePowerEndpoint::class, null)

        return DeviceInfoProvider(activePowerEndpoint)
    }
}
