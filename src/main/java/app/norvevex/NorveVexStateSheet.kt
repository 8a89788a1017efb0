package app.norvevex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.LocalAppColors
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * A screen sheet's message (the system overview's sheet): the title,
 * coloured as an error when [state] is one, else as a hint, the message, the primary action and,
 * when [secondaryText] is given, the secondary one.
 */
@Composable
fun NorveVex(
    state: SheetState.SheetStateBase,
    title: String,
    message: String,
    primaryText: String,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    onSecondaryClick: () -> Unit = {},
) {
    val colors = LocalAppColors.current
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = title,
            color = if (state is SheetState.Message.Error) colors.errorContent else colors.warningContent,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(text = message)
        Button(onClick = onPrimaryClick, modifier = Modifier.fillMaxWidth().testTag("notification_sheet.primary")) { Text(primaryText) }
        if (secondaryText != null) {
            TextButton(onClick = onSecondaryClick, modifier = Modifier.fillMaxWidth().testTag("notification_sheet.secondary")) { Text(secondaryText) }
        }
    }
}
