package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalTextStyles
import components.TopBarBlock
import de.telnevio.installer.R
import wifi.WifiListState

// Parts of the Wi-Fi overview (used by WifiSettingsOverviewScreen and WifiOverviewLazyContent).

/** The top bar: the title; back and close leave the overview. */
internal fun WifiOverviewHeader(actions: WifiOverviewActions): @Composable () -> Unit = {
    TopBarBlock(onBackClick = actions::onDismiss, onCloseClick = actions::onDismiss, title = stringResource(R.string.wifi_settings_overview_title))
}

/** What the overview is for. */
internal fun WifiOverviewBody(@Suppress("UNUSED_PARAMETER") actions: WifiOverviewActions): @Composable () -> Unit = {
    Text(stringResource(R.string.wifi_settings_overview_description), style = LocalTextStyles.current.styleBodyPrimary)
}

/** The heading of the network list. */
@Composable
internal fun WifiListHeader() {
    Text(stringResource(R.string.wifi_list_header), style = LocalTextStyles.current.styleTitlePrimary)
}

/** In place of the network list when it is empty: Wi-Fi off, a scan running, or no network found. */
@Composable
internal fun WifiStatusTextContent(content: WifiListState) {
    val text = when {
        !content.isWifiEnabled -> R.string.wifi_status_disabled
        content is WifiListState.ScanningForWifi || content is WifiListState.Loading -> R.string.wifi_status_scanning
        else -> R.string.wifi_status_no_networks
    }
    Text(stringResource(text), modifier = Modifier.testTag("wifi_overview.status_text"))
}
