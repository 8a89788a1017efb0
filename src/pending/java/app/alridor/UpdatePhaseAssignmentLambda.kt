/*
 * Records a device's chosen grid phase. Each call reads the view model from the owner's fragment
 * and writes an entry from deviceId to the selected phase id into phaseAssignments.
 */
package app.alridor

import app.gridsettings.model.GridSettingPhaseId
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseActionHandler
import kotlinx.coroutines.flow.update
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

class UpdatePhaseAssignmentLambda(
    private val owner: GridSettingPhaseActionHandler,
    private val deviceId: ActivePowerFallbackRequestType.ComponentId
) : (GridSettingPhaseId) -> Unit {

    override fun invoke(alriDorId: GridSettingPhaseId) {
        val settingPhaseId = alriDorId.value
        val viewModel = owner.fragment.viewModel.value
        // Adding the pair to the map replaces any earlier entry for this device, so each device
        // keeps only one phase.
        viewModel.phaseAssignments.update { assignments ->
            assignments + (deviceId to GridSettingPhaseId(settingPhaseId))
        }
    }
}
