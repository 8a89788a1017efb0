package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import wifi.ui.WifiActivationSection
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import wifi.WifiSettingsOverviewUiState

// List item with the switch that turns Wi-Fi on or off
internal fun WifiEnabledToggleItem(
    uiState: WifiSettingsOverviewUiState,
    clickListener: WifiOverviewActions,
): @Composable LazyItemScope.() -> Unit = {
    val isChecked = uiState.contentState.isWifiEnabled
    WifiActivationSection(isChecked, clickListener::setLoading)
}
