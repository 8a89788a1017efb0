package app.di2

import repair.RepairCaseRepository
import ui.state.holders.DeviceCommandHolder

/**
 * Factory for creating DeviceCommandHolder instances
 * Dependencies: RepairCaseRepository
 */
class DeviceInfoRepositoryFactory : Function2<xn.a_2, un.a_2, DeviceCommandHolder> {
    /**
     * DeviceStateRepositoryFactory resolves this same RepairCaseRepository binding, so both
     * holders are built on whatever the scope supplies.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): DeviceCommandHolder {
        val repairCaseRepository = scope.b(RepairCaseRepository::class, null) as RepairCaseRepository
        return DeviceCommandHolder(repairCaseRepository)
    }
}
