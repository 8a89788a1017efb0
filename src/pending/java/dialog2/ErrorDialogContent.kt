package dialog2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import dialog.showAlertDialog

public class ErrorDialogContent(
    public val model: UpdateState,
    public val activity: Activity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomputes unless Compose reports the inputs unchanged and the composer is currently
        // skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            val title = model.contextHolder.context.getString(2132017302)
            val context: Context = model.contextHolder.context
            val message = context.getString(2132017301)
            val positiveButton = context.getString(2132017300)
            composer.startReplaceGroup(17781931)
            val activityChanged = composer.changedInstance(activity)
            var onConfirm = composer.rememberedValue()
            // Reuse the remembered action unless the activity changed
            if (activityChanged || onConfirm == Composer.Empty) {
                onConfirm = ErrorDialogAction(activity)
                composer.updateRememberedValue(onConfirm)
            }
            @Suppress("UNCHECKED_CAST")
            val onPositiveButton = onConfirm as () -> Unit
            composer.endReplaceGroup()
            showAlertDialog(
                title = title,
                message = message,
                positiveButton = positiveButton,
                onPositiveButton = onPositiveButton,
                composer,
                0
            )
        } else {
            // Nothing changed, so the previously emitted dialog is kept as is.
            composer.skipToGroupEnd()
        }
    }
}
