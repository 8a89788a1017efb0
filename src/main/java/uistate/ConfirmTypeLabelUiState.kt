package uistate

import app.deviceinfo.DeviceUiState
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase

// The type label confirmation's states (its view model, BraraTecViewModel, and its screen, BraraTecScreenKt).

/** The screen's content and its sheet. */
data class ConfirmTypeLabelUiState(
    val content: ContentUiState,
    val sheetState: SheetStateBase,
)

/** The devices whose type label the installer confirms: loading, none known, or the list. */
sealed interface ContentUiState {
    data object Loading : ContentUiState
    data object Empty : ContentUiState

    /** The devices in their order; [selectedIndex] is the first one left unconfirmed at continue (-1: none yet). */
    data class Success(
        val selectedIndex: Int,
        val list: List<Pair<ComponentId, DeviceItemUiState>>,
    ) : ContentUiState
}

/** One device: confirmed or not, the system manager's badge, its name, picture and class ([uiState]). */
data class DeviceItemUiState(
    val deviceSelected: Boolean,
    val canSubmit: Boolean,
    val isDeviceManager: Boolean,
    val uiState: DeviceUiState,
)
