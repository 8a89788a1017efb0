/*
 * Shows a modal dialog with a title, a message and one full-width button; the caller supplies the
 * texts and the button action, and the dialog is 85% of the window width, on the theme surface
 * colour with rounded corners.
 */
package dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.donut.Chip
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme

@Composable
fun showAlertDialog(
  title: String,
  message: String,
  buttonText: String,
  onButtonClick: () -> Unit
) {
  // Back presses and outside taps reach this empty handler, so they leave the dialog on screen; it
  // goes away only when the caller stops composing it, for example from onButtonClick.
  val onDismiss: () -> Unit = ({Unit})

  Dialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(
      usePlatformDefaultWidth = false, // Allows width control
      dismissOnClickOutside = true,
      dismissOnBackPress = true
    )
  )
  {
    // Because platform default width is turned off, this fraction sets the width: in a 400 dp wide
    // window the dialog is 340 dp wide.
    Column(
      modifier = (
        Modifier.fillMaxWidth(0.85f)
          .background(
            AppTheme.lightColorsLocal.current.surface,
            shape = RoundedCornerShape(AppTheme.dimensionsLocal.current.dialogCornerRadius)
          )
          .padding(AppTheme.dimensionsLocal.current.tinySpacing)
      ),
      verticalArrangement = Arrangement.spacedBy(space = AppTheme.dimensionsLocal.current.cornerRadius),
    ) {
      SmaText(
        text = title,
        style = AppTheme.textStylesLocal.current.styleCaptionWithIcon,
        modifier = Modifier.padding(AppTheme.dimensionsLocal.current.tinySpacing)
      )

      SmaText(
        text = message,
        style = AppTheme.textStylesLocal.current.styleBodyPrimary,
        modifier = Modifier.padding(AppTheme.dimensionsLocal.current.tinySpacing)
      )

      Chip(
        style = AppTheme.buttonStylesLocal.current.textButtonStyle(),
        label = buttonText,
        modifier = Modifier.fillMaxWidth(),
        onClick = onButtonClick
      )

    }
  }
}
