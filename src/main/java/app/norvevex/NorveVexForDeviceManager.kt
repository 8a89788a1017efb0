package app.norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalButtonStyles
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import norvevex.SheetTexts
import norvevex.norveVexTexts

/** A device manager overview sheet with [texts]: an error sheet for errors, else a hint. */
@Composable
fun NorveVex(sheetState: SheetState.State, onPrimary: () -> Unit, onSecondary: () -> Unit, texts: SheetTexts = norveVexTexts(sheetState)) = NorveVex(
    title = stringResource(texts.titleRes),
    description = stringResource(texts.messageRes),
    type = if (sheetState is SheetState.Message.Error) SmaNotificationType.NOTIFICATION else SmaNotificationType.HINT,
    actionPrimaryText = stringResource(texts.primaryButtonRes),
    modifier = Modifier,
    actionSecondaryText = texts.secondaryButtonRes?.let { stringResource(it) },
    actionPrimaryButtonStyle = LocalButtonStyles.current.primary,
    onPrimary = onPrimary,
    onSecondary = onSecondary,
)
