/*
 * Koin definition that builds a RepairViewModel from a PlantSourceHolder and a DeviceCommandHolder
 * resolved from the scope, in that order, since the constructor takes them positionally.
 */
package app.di2

import de.telnevio.installer.features.service.repair.viewmodel.RepairViewModel
import ui.state.holders.DeviceCommandHolder
import ui.state.holders.PlantSourceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepairViewModelDefinition : Function2<Scope, ParametersHolder, RepairViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RepairViewModel {
        return RepairViewModel(
            scope.get<PlantSourceHolder>(),
            scope.get<DeviceCommandHolder>(),
        )
    }
}
