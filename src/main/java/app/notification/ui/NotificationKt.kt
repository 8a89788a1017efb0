/*
 * Draws a notification card: a full-width rounded box with an optional title row, a message,
 * optional trailing content and an optional footer. The type only picks the default painter and
 * colors, so passing either one explicitly overrides the type for that part. All sizes, spacing,
 * icons and colors are read from AppTheme composition locals, which is allowed in defaults because
 * the function is @Composable.
 */
package app.notification.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import app.donut.PainterIcon
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType

@Composable
internal fun showNotification(
    type: SmaNotificationType,
    message: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    painter: Painter? = when (type) {
        // Kotlin evaluates defaults in order, so this one can use the type parameter above it.
        // INFORMATION and HINT both get iconDelete. A caller may pass null to draw no title icon.
        SmaNotificationType.INFORMATION -> AppTheme.iconsLocal.current.iconDelete
        SmaNotificationType.TIP -> AppTheme.iconsLocal.current.iconTip
        SmaNotificationType.HINT -> AppTheme.iconsLocal.current.iconDelete
        SmaNotificationType.NOTIFICATION -> AppTheme.iconsLocal.current.iconMore
        SmaNotificationType.ALERT -> AppTheme.iconsLocal.current.iconEdit
    },
    colors: NotificationColors = when (type) {
        // Each pair is container then content. The container fills the card background and the
        // content color only tints the title icon. Every default is read from lightColorsLocal.
        SmaNotificationType.INFORMATION -> NotificationColors(AppTheme.lightColorsLocal.current.neutralBackground, AppTheme.lightColorsLocal.current.neutralContent)
        SmaNotificationType.TIP -> NotificationColors(AppTheme.lightColorsLocal.current.infoBackground, AppTheme.lightColorsLocal.current.infoContent)
        SmaNotificationType.HINT -> NotificationColors(AppTheme.lightColorsLocal.current.warningBackground, AppTheme.lightColorsLocal.current.warningContent)
        SmaNotificationType.NOTIFICATION -> NotificationColors(AppTheme.lightColorsLocal.current.errorBackground, AppTheme.lightColorsLocal.current.errorContent)
        SmaNotificationType.ALERT -> NotificationColors(AppTheme.lightColorsLocal.current.successBackground, AppTheme.lightColorsLocal.current.successContent)
    },
    shape: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(AppTheme.dimensionsLocal.current.cornerRadius),
    content: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
) {
    // The caller's modifier comes first in the chain, so anything it sets is applied before the
    // fill, background and inner padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.container, shape)
            .padding(AppTheme.dimensionsLocal.current.contentPadding)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensionsLocal.current.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the row width left after content. Content
            // therefore keeps its own size at the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensionsLocal.current.spacing)
            ) {
                // The whole title row appears only when title is non-null. With a null title, no
                // icon is drawn even if painter is set. An empty string still renders the row.
                title?.let {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensionsLocal.current.spacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        painter?.let {
                            PainterIcon(
                                painter = painter,
                                modifier = Modifier
                                    .size(AppTheme.dimensionsLocal.current.iconSize)
                                    .testTag("sma_notification.title_icon"),
                                tint = colors.content,
                            )
                        }

                        SmaText(
                            text = title,
                            style = AppTheme.textStylesLocal.current.styleTitlePrimary,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("sma_notification.title")
                        )
                    }
                }
                // The message always renders, below the title row when there is one.
                SmaText(
                    text = message,
                    style = AppTheme.textStylesLocal.current.styleBodyPrimary,
                    modifier = Modifier.testTag("sma_notification.message")
                )
            }
            // Trailing content is vertically centered beside the text column.
            content?.invoke()
        }
        // The spacer is added only together with a footer, so a card without one ends right after
        // the row.
        footer?.let {
            Spacer(modifier = Modifier.height(AppTheme.dimensionsLocal.current.spacerHeight))
            footer()
        }
    }
}
