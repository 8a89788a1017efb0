package notification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType

/**
 * The in-screen notification of [type] with [title] and [text], its [dismissAction] beside the
 * text and its [actions], if any, below it (app.notification.ui's notification).
 */
@Composable
fun showNotification(
    type: SmaNotificationType,
    text: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    actions: (@Composable () -> Unit)? = null,
    dismissAction: (@Composable () -> Unit)? = null,
) = app.notification.ui.showNotification(type = type, message = text, modifier = modifier, title = title, content = dismissAction, footer = actions)
