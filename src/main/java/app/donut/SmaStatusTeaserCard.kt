/*
 * Draws an outlined, tappable, full-width card with an icon beside a title over a description. One
 * accent colour, picked from the card's status, tints both the border and the icon.
 */
package app.donut

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import de.telnevio.apps.android.compose.ui.component.TeaserCardStatus

/**
 * A tappable card with an icon, [title] and [description], its border in the colour of [style]
 * (the network cards of the connection overview).
 */
@Composable
fun SmaTeaserCard(
    title: String,
    modifier: Modifier,
    description: String,
    onClick: () -> Unit,
    style: TeaserCardStatus,
    iconSmartPacket: Painter,
) {
    // The when has no else branch, so the compiler rejects it until a new status gets its own
    // colour. Active follows the theme's primary colour.
    val accent = when (style) {
        TeaserCardStatus.Active -> LocalAppColors.current.primary
        TeaserCardStatus.Info -> Color(0xFF1E88E5)
        // Inactive and Default share the same light grey, so the two look alike on screen.
        TeaserCardStatus.Inactive, TeaserCardStatus.Default -> Color.LightGray
    }
    // fillMaxWidth is chained after the caller's modifier, so the card spans its parent even when
    // the caller passes none.
    OutlinedCard(onClick = onClick, modifier = modifier.fillMaxWidth(), border = BorderStroke(1.dp, accent)) {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so accessibility services read only the two
            // texts.
            Icon(iconSmartPacket, contentDescription = null, modifier = Modifier.size(24.dp), tint = accent)
            Column {
                Text(title)
                Text(description)
            }
        }
    }
}
