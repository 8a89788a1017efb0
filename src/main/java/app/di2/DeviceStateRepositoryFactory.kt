/*
 * Koin definition function that builds a DeviceFlowHolder from the scope's RepairCaseRepository
 * and ignores parameters.
 */
package app.di2

import repair.RepairCaseRepository
import ui.state.holders.DeviceFlowHolder

/**
 * Factory for creating DeviceFlowHolder instances
 * Dependencies: RepairCaseRepository
 */
class DeviceStateRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceFlowHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): DeviceFlowHolder {
        // This is the same lookup as in DeviceInfoRepositoryFactory; the two factories differ only
        // in which holder type receives the repository.
        val repairCaseRepository = scope.get(RepairCaseRepository::class, null) as RepairCaseRepository
        return DeviceFlowHolder(repairCaseRepository)
    }
}
