/*
 * Turns screen events into view model actions: a network tap opens its password screen, show and
 * dismiss both navigate back, hide closes the bottom sheet, and the loading flag changes the Wi-Fi
 * enabled setting.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import wifi.UiWifiNetwork
import ui.events.ScreenEvents
import app.navigation2.UniverseNavigationRoute

/**
 * Each method reads fragment.viewModel at call time rather than keeping its own reference.
 */
class WifiOverviewActions(
  private val fragment: WifiSettingsOverviewFragment,
) : ScreenEvents {
  /**
   * Does the same as a network tap.
   */
  override fun showMessage(uiWifiNetwork: UiWifiNetwork) = onWifiClick(uiWifiNetwork)

  fun onWifiClick(uiWifiNetwork: UiWifiNetwork) {
    with(fragment.viewModel) {
      // The SSID and security modes are passed along so the password screen knows which network to
      // join.
      wifiRepository.navigate(
        UniverseNavigationRoute.WifiSettingsPasswordRoute.WifiSettingsPasswordScreen(
          ssid = uiWifiNetwork.ssid,
          securityModes = uiWifiNetwork.securityModes,
        ),
      )
    }
  }

  override fun onShow() {
    with(fragment.viewModel) {
      wifiRepository.navigateBack()
    }
  }

  override fun onHide() {
    with(fragment.viewModel) {
      // Hiding sets the OwnerSelectionSheetState Dismissed state.
      bottomSheetState.update(SheetState.OwnerSelectionSheetState.Dismissed)
    }
  }

  override fun setLoading(value: Boolean) {
    with(fragment.viewModel) {
      onChangeIsWifiEnabled(value)
    }
  }

  override fun onDismiss() {
    with(fragment.viewModel) {
      wifiRepository.navigateBack()
    }
  }
}
