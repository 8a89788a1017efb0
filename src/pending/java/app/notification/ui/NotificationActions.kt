/*
 * Provides two pieces for notification cards: a full-width action chip styled by notification
 * type, and a clickable close icon. showActionButton copies the theme's base elevation style and
 * overrides only three colors. All other style properties stay as the base defines them.
 */
package app.notification.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import app.donut.Chip
import app.donut.PainterIcon
import app.ui.button.ButtonStyle
import app.ui.theme.AppTheme
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType

internal object NotificationActions {

    @Composable
    internal fun showActionButton(
        type: SmaNotificationType,
        text: String,
        painter: Painter? = null,
        onClick: () -> Unit,
    ) {
        // The base style supplies everything except the colors that each branch below replaces.
        val elevation = AppTheme.elevationLocal.current.baseStyle()

        // Because the when is used as a value, the compiler requires a branch for every type.
        // INFORMATION and NOTIFICATION get identical neutral colors. TIP, HINT and ALERT each pair
        // their palette's accent with its background color for both content and disabled content.
        val buttonColor: ButtonStyle = when (type) {
            SmaNotificationType.INFORMATION -> elevation.copy(
                onContainerColor = AppTheme.lightColorsLocal.current.neutralAccent(),
                contentColor = AppTheme.lightColorsLocal.current.neutralEmphasis(),
                disabledContentColor = AppTheme.lightColorsLocal.current.neutralBackground(),
            )

            SmaNotificationType.TIP -> elevation.copy(
                onContainerColor = AppTheme.lightColorsLocal.current.infoAccent(),
                contentColor = AppTheme.lightColorsLocal.current.infoBackground(),
                disabledContentColor = AppTheme.lightColorsLocal.current.infoBackground(),
            )

            SmaNotificationType.HINT -> elevation.copy(
                onContainerColor = AppTheme.lightColorsLocal.current.warningAccent(),
                contentColor = AppTheme.lightColorsLocal.current.warningBackground(),
                disabledContentColor = AppTheme.lightColorsLocal.current.warningBackground(),
            )

            SmaNotificationType.NOTIFICATION -> elevation.copy(
                onContainerColor = AppTheme.lightColorsLocal.current.neutralAccent(),
                contentColor = AppTheme.lightColorsLocal.current.neutralEmphasis(),
                disabledContentColor = AppTheme.lightColorsLocal.current.neutralBackground(),
            )

            SmaNotificationType.ALERT -> elevation.copy(
                onContainerColor = AppTheme.lightColorsLocal.current.successAccent(),
                contentColor = AppTheme.lightColorsLocal.current.successBackground(),
                disabledContentColor = AppTheme.lightColorsLocal.current.successBackground(),
            )
        }

        // The chip receives the derived style and fills the available width. The painter is
        // optional and is passed through unchanged, with null allowed.
        Chip(
            style = buttonColor,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("sma_notification.action_button"),
            text = text,
            painter = painter,
            onClick = onClick
        )
    }

    @Composable
    internal fun showCloseIcon(onClick: () -> Unit) {
        // The whole icon area is the click target. remember keeps one interaction source across
        // recompositions, so ripple state survives redraws. The ripple is unbounded with a radius
        // equal to the icon size, so it can extend to twice the icon's width across, beyond its
        // square bounds.
        PainterIcon(
            painter = AppTheme.iconsLocal.current.iconClose,
            modifier = Modifier
                .size(AppTheme.dimensionsLocal.current.iconSize)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = AppTheme.dimensionsLocal.current.iconSize),
                    onClick = onClick
                )
                .testTag("sma_notification.close_icon")
        )
    }
}
