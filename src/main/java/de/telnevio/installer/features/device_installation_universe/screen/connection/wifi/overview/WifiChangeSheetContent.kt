/*
 * Renders bottom sheet content for a sheet state. Only WifiChangeFailed draws a
 * WifiChangeFailedSheet, whose retry and cancel buttons go to the handler's onRetry and onCancel.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

class WifiChangeSheetContent(
  private val handler: WifiSettingsOverviewCallbacks,
) : (@Composable (SheetState.SheetStateBase) -> Unit) {
  @Composable
  override fun invoke(sheetState: SheetState.SheetStateBase) {
    // Every other sheet state draws nothing here.
    when (sheetState) {
      is SheetState.WifiSettingsOverview.WifiChangeFailed -> WifiChangeFailedSheet(
        state = sheetState,
        onWifiChangeFailedRetryClick = handler::onRetry,
        onWifiChangeFailedCancelClick = handler::onCancel,
      )
      else -> Unit
    }
  }
}
