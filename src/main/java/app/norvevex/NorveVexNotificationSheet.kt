/*
 * Lays out a notification sheet from strings the callers have already resolved: a bold 20 sp title
 * whose colour comes from the theme by notification type, the description, a full-width primary
 * button coloured from the given style, and a secondary text button only when its text is passed.
 * Callers choose the type; for example, the sheet wrappers pass NOTIFICATION for
 * SheetState.Message.Error and HINT otherwise. Clicks go straight to onPrimary and onSecondary.
 */
package app.norvevex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.button.ButtonStyle
import app.ui.theme.LocalAppColors
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType

/**
 * A notification sheet with resolved texts: [title] coloured by [type], [description], the primary
 * action as a button in [actionPrimaryButtonStyle] and, when its text is given, the secondary
 * action as a text button.
 */
@Composable
fun NorveVex(
    title: String,
    description: String,
    type: SmaNotificationType,
    actionPrimaryText: String,
    modifier: Modifier,
    actionSecondaryText: String?,
    actionPrimaryButtonStyle: ButtonStyle,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    val colors = LocalAppColors.current
    // The when has no else branch, so every notification type needs its own colour here; an error
    // sheet (NOTIFICATION) gets errorContent and a hint gets warningContent.
    val titleColor = when (type) {
        SmaNotificationType.NOTIFICATION -> colors.errorContent
        SmaNotificationType.HINT -> colors.warningContent
        SmaNotificationType.TIP -> colors.infoContent
        SmaNotificationType.ALERT -> colors.successContent
        SmaNotificationType.INFORMATION -> colors.neutralContent
    }
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(text = title, color = titleColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(text = description)
        // The style's background and text colours replace the default button colours, so callers
        // decide the primary action's look.
        Button(
            onClick = onPrimary,
            modifier = Modifier.fillMaxWidth().testTag("notification_sheet.primary"),
            colors = ButtonDefaults.buttonColors(
                containerColor = actionPrimaryButtonStyle.backgroundColor,
                contentColor = actionPrimaryButtonStyle.textColor,
            ),
        ) { Text(actionPrimaryText) }
        // Only null hides the secondary action; an empty string still shows an empty text button.
        if (actionSecondaryText != null) {
            // The test tags match those of the state-based sheet, so UI tests find the buttons the
            // same way in either sheet.
            TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth().testTag("notification_sheet.secondary")) {
                Text(actionSecondaryText)
            }
        }
    }
}
