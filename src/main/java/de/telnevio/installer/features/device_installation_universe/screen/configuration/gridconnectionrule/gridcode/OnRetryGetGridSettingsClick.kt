/*
 * Handles a retry request by hiding the bottom sheet and then emitting true on the view model's
 * configuration trigger.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

internal class OnRetryGetGridSettingsClick(private val viewModel: GridSettingCodeSettingsViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            configurationRepository.updateSheetState(SheetState.Hidden)
            configurationTrigger.emit(true)
        }
    }
}
