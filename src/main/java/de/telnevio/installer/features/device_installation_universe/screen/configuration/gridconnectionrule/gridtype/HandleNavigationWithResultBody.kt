/*
 * Moves to the grid setting phase screen, then hides the bottom sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.navigation2.UniverseNavigationRoute

internal suspend fun GridSettingTypeSettingsViewModel.handleNavigationWithResultBody() {
    gridSettingsRepository.navigate(screen = UniverseNavigationRoute.GridSettingPhaseRoute.GridSettingPhaseScreen)
    // Hidden only after navigate returns, so the sheet stays up until then.
    navigator.setSheetState(SheetState.Hidden)
}
