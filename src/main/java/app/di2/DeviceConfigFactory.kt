/*
 * Builds a StateCommandHolder around the RepairCaseRepository resolved from the scope with no
 * qualifier; if that lookup throws, no holder is constructed.
 */
package app.di2

import repair.RepairCaseRepository
import ui.state.holders.StateCommandHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class DeviceConfigFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repairCaseRepository = scope.get<RepairCaseRepository>(RepairCaseRepository::class, null)
        return StateCommandHolder(repairCaseRepository)
    }
}
