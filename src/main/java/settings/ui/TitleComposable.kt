/*
 * Shows the R.string.desc text in upper case on one centered line, cut off with an ellipsis, in
 * the caller's color.
 */
package settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.donut.ThemedText as SmaText
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.R
import app.ui.theme.AppTheme

@Composable
fun TitleComposable(
    textColor: Color
) {
    // Centering is set both in the copied style and as a direct argument to SmaText.
    SmaText(
        text = stringResource(id = R.string.desc).uppercase(),
        style = AppTheme.shapesLocal.current.styleBodySecondary.copy(textAlign = TextAlign.Center),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        color = textColor,
        textAlign = TextAlign.Center,
    )
}
