package norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.norvevex.NorveVex
import app.norvevex.NorveVexStateTexts
import app.ui.theme.LocalButtonStyles
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The texts of an installation failure sheet when the caller changes none: the failed connection
 * attempt, retried by reconnecting, and closing the installation as the way out.
 */
fun defaultSheetTexts(sheetState: SheetState.SheetStateKind): NorveVexStateTexts = NorveVexStateTexts(
    titleResId = R.string.universe_installation_wifi_connection_failure_title,
    descriptionResId = R.string.universe_installation_wifi_failure_description,
    actionPrimaryResId = R.string.universe_installation_reconnect,
    actionSecondaryResId = R.string.universe_installation_close,
)

/** An error sheet for an installation failure: [texts] with a primary and a secondary action. */
@Composable
fun BasicErrorSheet(
    sheetState: SheetState.SheetStateKind,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    modifier: Modifier = Modifier,
    texts: NorveVexStateTexts = defaultSheetTexts(sheetState),
) {
    NorveVex(
        stringResource(texts.titleResId),
        stringResource(texts.descriptionResId, *texts.descriptionResArgs.toTypedArray()),
        SmaNotificationType.Error,
        stringResource(texts.actionPrimaryResId),
        modifier,
        texts.actionSecondaryResId?.let { stringResource(it) },
        LocalButtonStyles.current.buttonStyle(),
        primaryAction,
        secondaryAction,
    )
}
