package app.norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The sheet of [state] with [stateTexts]: retry is its primary action, cancel the secondary one. */
@Composable
fun NorveVex(
    state: SheetState.SheetStateBase,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
    stateTexts: NorveVexStateTexts,
) = NorveVex(
    state = state,
    title = stringResource(stateTexts.titleResId),
    message = stringResource(stateTexts.descriptionResId, *stateTexts.descriptionResArgs.toTypedArray()),
    primaryText = stringResource(stateTexts.actionPrimaryResId),
    onPrimaryClick = onRetry,
    modifier = modifier,
    secondaryText = stateTexts.actionSecondaryResId?.let { stringResource(it) },
    onSecondaryClick = onCancel,
)
