package app.di2

import ui.state.holders.DeviceSourceHolder
import repair.RepairStateSource

/**
 * Factory for creating DeviceSourceHolder instances
 * Dependencies: RepairStateSource
 */
class SystemInfoFactory : Function2<xn.a_2, un.a_2, DeviceSourceHolder> {
    /**
     * The parameters are unused, and the single dependency comes from the scope without a
     * qualifier.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): DeviceSourceHolder {
        val repairStateSource = scope.b(RepairStateSource::class, null) as RepairStateSource
        return DeviceSourceHolder(repairStateSource)
    }
}
