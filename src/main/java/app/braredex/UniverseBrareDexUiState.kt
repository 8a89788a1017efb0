/*
 * Bundles the loaded screen content, the bottom sheet's state and the commissioning mode into one
 * immutable state for the device connection screen.
 */
package app.braredex

import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class UniverseBrareDexUiState(
    val contentState: UniverseBrareDexContentState,
    val sheetState: SheetState.SheetStateBase,
    val commissioningMode: UniverseCommissioningMode
)
