/*
 * A composable that shows an update-required alert whose title, message and button text are read
 * from string resources through the update state's context. Its single button runs an
 * ErrorDialogAction built for the held activity.
 */
package dialog2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.telnevio.installer.R
import dialog.showAlertDialog

public class ErrorDialogContent(
    public val updateState: UpdateState,
    public val activity: Activity
) {
    public val model: UpdateState get() = updateState

    @Composable
    operator fun invoke() {
        run {
            // Strings come from the context held by the update state, not from the activity passed
            // in.
            val title = model.contextHolder.context.getString(R.string.update_required_title)
            val context: Context = model.contextHolder.context
            val message = context.getString(R.string.update_required_message)
            val positiveButton = context.getString(R.string.update_required_button)
            // Reuse the remembered action unless the activity changed
            val onConfirm = remember(activity) { ErrorDialogAction(activity) }
            // The remembered action is handed to the dialog as a plain no-argument click callback.
            val onPositiveButton = onConfirm as () -> Unit
            showAlertDialog(
                title = title,
                message = message,
                buttonText = positiveButton,
                onButtonClick = onPositiveButton,
            )
        }
    }
}
