/*
 * Koin definition function that wraps the scope's RepairStateSource in a new DeviceStateSource;
 * nothing passed through the parameters holder is used.
 */
package app.di2

import repair.RepairStateSource
import ui.state.holders.DeviceStateSource

/**
 * Factory for creating DeviceStateSource instances
 * Dependencies: RepairStateSource
 */
class DeviceCacheFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceStateSource> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): DeviceStateSource {
        // The lookup has a null qualifier, so only the default RepairStateSource binding matches.
        val repairStateSource = scope.get(RepairStateSource::class, null) as RepairStateSource
        return DeviceStateSource(repairStateSource)
    }
}
