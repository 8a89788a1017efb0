/*
 * Pairs password content state with a bottom sheet state limited to the SheetStateBase type.
 */
package subdevice.password

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class SubDevicePasswordUiState(
    val contentState: SubDevicePasswordContentUiState,
    val sheetState : SheetState.SheetStateBase
)
