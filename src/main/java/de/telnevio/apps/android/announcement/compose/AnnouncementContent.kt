package de.telnevio.apps.android.announcement.compose

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import app.donut.ThemedText
import app.ui.theme.AppTheme

/**
 * Compose body of an announcement's action: a button with the action's label, in the colour of
 * the notification's type.
 */
@Composable
fun AnnouncementContent(notificationType: SmaNotificationType, actionLabel: String?, onAction: () -> Unit) {
    val colors = AppTheme.colors
    val color = when (notificationType) {
        SmaNotificationType.HINT -> colors.warningContent
        SmaNotificationType.TIP -> colors.infoContent
        else -> colors.textPrimary
    }
    // A null label is shown as empty text, so the button never receives null.
    TextButton(onClick = onAction) {
        ThemedText(text = actionLabel ?: "", style = AppTheme.textStyles.styleSubtitle, color = color)
    }
}
