/*
 * Koin definition function that wraps the scope's RepairStateSource in a new DeviceSourceHolder;
 * parameters are not read.
 */
package app.di2

import ui.state.holders.DeviceSourceHolder
import repair.RepairStateSource

/**
 * Factory for creating DeviceSourceHolder instances
 * Dependencies: RepairStateSource
 */
class SystemInfoFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceSourceHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): DeviceSourceHolder {
        // DeviceCacheFactory resolves the same RepairStateSource binding for DeviceStateSource.
        val repairStateSource = scope.get(RepairStateSource::class, null) as RepairStateSource
        return DeviceSourceHolder(repairStateSource)
    }
}
