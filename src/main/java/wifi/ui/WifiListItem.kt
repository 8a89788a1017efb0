package wifi.ui

import app.donut.PainterIcon
import de.telnevio.installer.R
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles
import app.ui.theme.LocalListIcons
import app.ui.theme.LocalAppColors
import app.donut.PainterImage
import app.donut.ThemedText as SmaText
import app.compose.ColoredSurface
import Y8.AppColors
import app.ui.theme.ListIcons
import app.ui.theme.ThemeTextStyles
import app.ui.theme.Dimensions
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import wifi.UiWifiNetwork

/**
 * Displays a single item in the list of available WiFi networks and allows to select it.
 * @param wifi Wifi to be displayed and selected
 * @param onClick Reference to the callback function invoked when the user clicks on the WiFi item.
 * @param modifier [Modifier] to be applied to this composable.
 */
@Composable
fun WifiRow(
    wifi: UiWifiNetwork,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The click handler is on the whole column, so tapping the divider below the row also selects
    // the network.
    Column(
        modifier = modifier.clickable(onClick = onClick),
    ) {
        Row(
            modifier = Modifier.padding(vertical = LocalDimensions.current.mediumPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SignalIcon(
                wifi.signalStrength
            )
            // The weight of 1 lets the SSID take all the space left over, so the check mark and
            // trailing icon stay pinned to the end of the row.
            SmaText(
                modifier = Modifier
                    .padding(horizontal = LocalDimensions.current.tinySpacing)
                    .weight(1f),
                text = wifi.ssid,
                style = LocalTextStyles.current.styleBodyPrimary
            )
            // The check mark appears only for the network already in use. Every other row leaves
            // out this icon, so its SSID gets slightly more width.
            if (wifi.isCurrentWifi)
                PainterIcon(painter = LocalListIcons.current.iconCheck, tint = LocalAppColors.current.primary,
                    modifier = Modifier.padding(
                        end = dimensionResource(R.dimen.padding_extremely_small)
                    )
                )

            PainterIcon(
                painterResource(R.drawable.ic_wifi_40)
            )
        }

        // The divider sits outside the padded row, so it takes none of the vertical padding.
        ColoredSurface()
    }
}

/**
 * This returns the corresponding WiFi icon based on the signalStrength value
 * @param signalStrength signal strength value
 * @param modifier [Modifier] to be applied to this composable.
 */
@Composable
fun SignalIcon(
    signalStrength: UInt,
    modifier: Modifier = Modifier,
) {
    // Strength is split into four bands of 25: for example 24 shows the quarter icon, 25 the half
    // icon. Because the value is a UInt it is never negative, so the first band starts at 0, and
    // anything from 75 up, including values above 100, gets the full icon.
    val painter =
        when (signalStrength) {
            in 0u..24u -> painterResource(R.drawable.ic_wifi_25)
            in 25u..49u -> painterResource(R.drawable.ic_wifi_50)
            in 50u..74u -> painterResource(R.drawable.ic_wifi_75)
            else -> painterResource(R.drawable.ic_wifi_100)
        }

    PainterImage(
        painter = painter,
        modifier = modifier,
    )
}
