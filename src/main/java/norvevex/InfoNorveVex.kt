package norvevex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.norvevex.NorveVex
import app.ui.theme.LocalButtonStyles
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** An information sheet with one button that closes it (the device manager overview). */
@Composable
fun InfoNorveVex(state: SheetState.State, title: String, message: String, button: String, onClick: () -> Unit) = NorveVex(
    title = title,
    description = message,
    type = SmaNotificationType.INFORMATION,
    actionPrimaryText = button,
    modifier = Modifier,
    actionSecondaryText = null,
    actionPrimaryButtonStyle = LocalButtonStyles.current.primary,
    onPrimary = onClick,
    onSecondary = onClick,
)
