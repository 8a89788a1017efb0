package app.norvevex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import app.ui.notification.showNotification
import app.ui.button.ButtonStyle
import app.donut.SmaButton
import app.ui.theme.AppTheme
import app.ui.modifier.bottomSheetContent

/**
 * A bottom sheet that displays a notification message with a primary button and optional
 * secondary button
 *
 * @param title The title of the notification
 * @param message The message to show in the notification
 * @param type The type of the notification message
 * @param primaryButtonText The text of the primary button
 * @param modifier [Modifier]
 * @param secondaryButtonText The text of the secondary button
 * @param primaryButtonStyle The style of the primary button
 * @param onPrimaryButtonClick The callback that is called when the primary button is clicked
 * @param onSecondaryButtonClick The callback that is called when the secondary button is clicked
 */
@Composable
fun NotificationBottomSheetContent(
    title: String,
    message: String,
    type: SmaNotificationType,
    primaryButtonText: String,
    modifier: Modifier,
    secondaryButtonText: String?,
    primaryButtonStyle: ButtonStyle = AppTheme.LocalButtonStyles.current.defaultStyle(),
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit
) {
    // Hide the keyboard while the sheet is shown
    val keyboardController = LocalSoftwareKeyboardController.current
    // Skipped in edit mode, which covers layout previews, where there is no real keyboard to hide.
    if (!LocalView.current.isInEditMode) {
        // Runs on every recomposition, so the keyboard is hidden again each time the sheet
        // recomposes.
        keyboardController?.hide()
    }
    Column(
        modifier = modifier
            .padding(horizontal = AppTheme.LocalDimensions.current.getCornerRadius())
            .bottomSheetContent()
    ) {
        // Shows the notification above the buttons, with the title passed through.
        showNotification(
            message = message,
            type = type,
            modifier = Modifier.testTag("bottom_sheet_content.notification_container"),
            title = title
        )

        // Large spacing keeps the notification apart from the primary button.
        Spacer(modifier = Modifier.height(AppTheme.LocalDimensions.current.getLargeSpacing()))

        // Loading indicator is always off here, so the click handler must guard against repeated
        // taps itself.
        SmaButton(
            showLoading = false,
            text = primaryButtonText,
            onClick = onPrimaryButtonClick,
            buttonStyle = primaryButtonStyle,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("bottom_sheet_content.primary_button")
        )
        // A null text leaves out both the secondary button and its spacer. An empty string still
        // renders the button.
        secondaryButtonText?.let {
            Spacer(modifier = Modifier.height(AppTheme.LocalDimensions.current.getTinySpacing()))
            // The secondary button always uses the text style, whatever primaryButtonStyle is.
            SmaButton(
                showLoading = false,
                text = it,
                onClick = onSecondaryButtonClick,
                buttonStyle = AppTheme.LocalButtonStyles.current.textButtonStyle(),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("bottom_sheet_content.secondary_button")
            )
        }
    }
}
