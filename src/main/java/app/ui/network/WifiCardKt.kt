/*
 * Renders the Wi-Fi teaser card. It reads the core value of the connection state once and maps it
 * to both a description and a card style, so the text and the look always describe the same state.
 * Both when expressions name every state with no else branch, so adding a state means updating
 * both.
 */
package app.ui.network

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.donut.SmaTeaserCard
import app.ui.theme.AppTheme
import de.telnevio.installer.R
import app.wifi.WifiConnectionInfo
import de.telnevio.apps.android.compose.ui.component.TeaserCardStatus
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiState

@Composable
fun WifiCard(modifier: Modifier, wifiConnectionInfo: WifiConnectionInfo, onClick: () -> Unit) {
    val listIcons = AppTheme.iconsLocal.current
    val wifiDesc = stringResource(id = R.string.wifi_title)
    val connectionState = wifiConnectionInfo.connectionState
    // While connected or connecting, the SSID is shown. A null or blank SSID falls back to that
    // state's label: for example, Connected with SSID "" shows the connected string. Unknown reads
    // the same as Disconnected.
    val ssid = when (connectionState.core) {
        WifiState.State.Connected -> wifiConnectionInfo.ssid
            .takeUnless { it.isNullOrBlank() } ?: stringResource(id = R.string.connected)
        WifiState.State.Connecting -> wifiConnectionInfo.ssid
            .takeUnless { it.isNullOrBlank() } ?: stringResource(id = R.string.wifi_connecting)
        WifiState.State.Disabled -> stringResource(id = R.string.wifi_disabled)
        WifiState.State.Disconnected -> stringResource(id = R.string.disconnected)
        WifiState.State.Unknown -> stringResource(id = R.string.disconnected)
    }

    // Connecting gets the Info style and Disabled gets Inactive. Unknown and Disconnected share
    // Default, matching their shared text above.
    val style = when (connectionState.core) {
        WifiState.State.Connected -> TeaserCardStatus.Active
        WifiState.State.Connecting -> TeaserCardStatus.Info
        WifiState.State.Disabled -> TeaserCardStatus.Inactive
        WifiState.State.Disconnected -> TeaserCardStatus.Default
        WifiState.State.Unknown -> TeaserCardStatus.Default
    }

    SmaTeaserCard(
        title = wifiDesc,
        modifier = modifier,
        description = ssid,
        onClick = onClick,
        style = style,
        iconSmartPacket = listIcons.network
    )
}
