/*
 * Chooses the bottom-sheet content for a sheet state: any ConfigurationFailed state goes to
 * showFailedConfigurationSheet with the retry and cancel callbacks, while every other state
 * renders nothing, leaving the sheet empty.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class AfciSheetContentRenderer(private val callbacks: AfciSettingsCallbacks) {
    @Composable
    operator fun invoke(sheetState: SheetState.SheetStateBase) {
        when (sheetState) {
            is SheetState.ConfigurationFailed -> showFailedConfigurationSheet(
                sheetState,
                callbacks::onSetAfciConfigurationFailedRetryClick,
                callbacks::onSetAfciConfigurationFailedCancelClick
            )
            else -> Unit
        }
    }
}
