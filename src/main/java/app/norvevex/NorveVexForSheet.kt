package app.norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalButtonStyles
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import norvevex.SheetTexts

/** The notification sheet of [sheetState] with [texts]: an error sheet for errors, else a hint. */
@Composable
fun NorveVex(
    sheetState: SheetState.UniverseBrareDex,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier = Modifier,
    texts: SheetTexts,
) = NorveVex(
    title = stringResource(texts.titleRes),
    description = stringResource(texts.messageRes),
    type = if (sheetState is SheetState.Message.Error) SmaNotificationType.NOTIFICATION else SmaNotificationType.HINT,
    actionPrimaryText = stringResource(texts.primaryButtonRes),
    modifier = modifier,
    actionSecondaryText = texts.secondaryButtonRes?.let { stringResource(it) },
    actionPrimaryButtonStyle = LocalButtonStyles.current.primary,
    onPrimary = onPrimary,
    onSecondary = onSecondary,
)

/** The system name step's location sheet with [texts] (a hint). */
@Composable
fun NorveVex(state: SheetState.SystemNameLocation, onPrimaryClicked: () -> Unit, onSecondaryClicked: () -> Unit, texts: SheetTexts) = NorveVex(
    title = stringResource(texts.titleRes),
    description = stringResource(texts.messageRes),
    type = SmaNotificationType.HINT,
    actionPrimaryText = stringResource(texts.primaryButtonRes),
    modifier = Modifier,
    actionSecondaryText = texts.secondaryButtonRes?.let { stringResource(it) },
    actionPrimaryButtonStyle = LocalButtonStyles.current.primary,
    onPrimary = onPrimaryClicked,
    onSecondary = onSecondaryClicked,
)
