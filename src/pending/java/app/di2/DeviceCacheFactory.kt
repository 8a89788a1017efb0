package app.di2

import repair.RepairStateSource
import ui.state.holders.DeviceStateSource

/**
 * Factory for creating DeviceStateSource instances
 * Dependencies: RepairStateSource
 */
class DeviceCacheFactory : Function2<xn.a_2, un.a_2, DeviceStateSource> {
    override fun invoke(scope: xn.a_2, params: un.a_2): DeviceStateSource {
        // This is the RepairStateSource binding also resolved by SystemInfoFactory, looked up
        // without a qualifier.
        val repairStateSource = scope.b(RepairStateSource::class, null) as RepairStateSource
        return DeviceStateSource(repairStateSource)
    }
}
