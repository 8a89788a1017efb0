/*
 * Holds the WelbeDex screen content together with its bottom sheet state, so both are read from
 * one value.
 */
package app.welbedex

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexState

internal data class WelbeDexSettingsUiState(
    val contentState: WelbeDexState,
    val sheetState: SheetState.SheetStateBase,
)
