/*
 * Koin definition function that builds a DeviceCommandHolder from the scope's
 * RepairCaseRepository; the parameters holder passed by Koin is not read.
 */
package app.di2

import repair.RepairCaseRepository
import ui.state.holders.DeviceCommandHolder

/**
 * Factory for creating DeviceCommandHolder instances
 * Dependencies: RepairCaseRepository
 */
class DeviceInfoRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DeviceCommandHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): DeviceCommandHolder {
        // DeviceStateRepositoryFactory resolves this same unqualified RepairCaseRepository
        // binding, so both holders receive whatever that binding yields.
        val repairCaseRepository = scope.get(RepairCaseRepository::class, null) as RepairCaseRepository
        return DeviceCommandHolder(repairCaseRepository)
    }
}
