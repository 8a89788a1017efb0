package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import wifi.WifiSettingsOverviewUiState
import androidx.compose.runtime.MutableState
import wifi.ui.WifiRow

class WifiOverviewLazyContent(
  private val wifiList: WifiSettingsOverviewUiState,
  private val actions: WifiOverviewActions,
  private val wifiActivatedState: MutableState<Boolean>,
) : ((LazyListScope) -> Unit) {
  /**
   * Toggle, header and overview always come first, in this order, before the status text or
   * network rows.
   */
  override fun invoke(scope: LazyListScope) {
    with(scope) {
      item(content = WifiEnabledToggleItem(wifiList, actions))
      item {
        WifiListHeader()
      }
      item {
        WifiChangeStatusContent(wifiList.contentState)
      }
      // Either a status text for the whole content or one row per available network.
      if (wifiActivatedState.value) {
        item {
          WifiStatusTextContent(
            content = wifiList.contentState,
          )
        }
      } else {
        val onWifiClick = actions::onWifiClick
        // Each network's SSID is its key (a key must be a type a Bundle stores), so two networks
        // with the same SSID would repeat a key, which a lazy list rejects.
        items(
          items = wifiList.contentState.networks,
          key = { it.ssid },
        ) { nw ->
          val action = { onWifiClick(nw) }
          WifiRow(
            nw,
            action,
            modifier = Modifier.animateItem(),
          )
        }
      }
    }
  }
}
