/*
 * Shows the shared notification sheet for a NorveVexUiState with NorveVexTexts: an error state
 * gets the NOTIFICATION type and an error-coloured title, while every other state is a hint. The
 * primary button calls onPrimary, and the optional dismiss button calls onDismiss.
 */
package app.norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalButtonStyles
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import norvevex.NorveVexTexts

/** The notification sheet of [sheetState] with its [texts]: the primary action, and dismiss as the secondary one. */
@Composable
fun NorveVex(sheetState: SheetState.NorveVexUiState, onPrimary: () -> Unit, onDismiss: () -> Unit, texts: NorveVexTexts) {
    // A dismissRes of 0 means no secondary button; 0 is never a valid resource id, so
    // stringResource is not called for it.
    NorveVex(
        title = stringResource(texts.titleRes),
        description = stringResource(texts.messageRes),
        type = if (sheetState is SheetState.Message.Error) SmaNotificationType.NOTIFICATION else SmaNotificationType.HINT,
        actionPrimaryText = stringResource(texts.buttonRes),
        modifier = Modifier,
        actionSecondaryText = if (texts.dismissRes != 0) stringResource(texts.dismissRes) else null,
        actionPrimaryButtonStyle = LocalButtonStyles.current.primary(),
        onPrimary = onPrimary,
        onSecondary = onDismiss,
    )
}
