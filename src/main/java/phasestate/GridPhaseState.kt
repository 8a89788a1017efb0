package phasestate

import app.callback.UiDeviceGridSettingPhaseConfig
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The grid phase screen's state (its view model's and screen's): its content and its sheet. */
data class GridPhaseState(
    val state: GridPhaseStateSealed,
    val sheetState: SheetState.SheetStateBase,
)

sealed interface GridPhaseStateSealed {
    /** The devices' settings are being read. */
    data object Loading : GridPhaseStateSealed

    /** Each device with its phases (in the screen's order); [isSaving] while the write or its confirmation runs. */
    data class Ready(
        val deviceConfigs: List<Pair<ComponentId, UiDeviceGridSettingPhaseConfig>>,
        val isSaving: Boolean,
    ) : GridPhaseStateSealed
}
