/*
 * Renders the wired-network teaser card with a fixed Ethernet title and the theme's network icon.
 * Whether the link is active picks both the text and the look: an active link shows the connected
 * string with the Active style, and any other link shows the disconnected string with the Default
 * style. Taps go to the caller's onClick.
 */
package app.ui.network

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.donut.SmaTeaserCard
import app.ui.theme.AppTheme
import de.telnevio.installer.R
import de.telnevio.apps.android.compose.ui.component.TeaserCardStatus
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting

@Composable
fun EthernetCard(ethernet: IpV4InterfaceSetting, onClick: () -> Unit, modifier: Modifier) {
    val listIcons = AppTheme.iconsLocal.current
    val ethernetDesc = stringResource(id = R.string.ethernet_title)
    val statusDesc = if (ethernet.isLinkActive) stringResource(id = R.string.connected) else stringResource(id = R.string.disconnected)

    SmaTeaserCard(
        title = ethernetDesc,
        modifier = modifier,
        description = statusDesc,
        onClick = onClick,
        style = if (ethernet.isLinkActive) TeaserCardStatus.Active else TeaserCardStatus.Default,
        iconSmartPacket = listIcons.network
    )
}
