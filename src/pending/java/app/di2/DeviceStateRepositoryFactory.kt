package app.di2

import repair.RepairCaseRepository
import ui.state.holders.DeviceFlowHolder

/**
 * Factory for creating DeviceFlowHolder instances
 * Dependencies: RepairCaseRepository
 */
class DeviceStateRepositoryFactory : Function2<xn.a_2, un.a_2, DeviceFlowHolder> {
    /**
     * This shares the RepairCaseRepository binding used by DeviceInfoRepositoryFactory, resolved
     * from the scope without a qualifier.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): DeviceFlowHolder {
        val repairCaseRepository = scope.b(RepairCaseRepository::class, null) as RepairCaseRepository
        return DeviceFlowHolder(repairCaseRepository)
    }
}
