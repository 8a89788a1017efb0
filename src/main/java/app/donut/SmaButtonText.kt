/*
 * A filled Material 3 button whose container and content colours both come from the given
 * ButtonStyle, and which carries a tag for UI tests.
 */
package app.donut

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.button.ButtonStyle

/** A filled button in [style] with [text] (the firmware update screen's bottom bar). */
@Composable
fun SmaButton(style: ButtonStyle, modifier: Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) {
    // The tag is added to the caller's modifier, so tests find every such button by the same tag,
    // "sma_button".
    Button(
        onClick = onClick,
        modifier = modifier.testTag("sma_button"),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = style.backgroundColor, contentColor = style.textColor),
    ) { Text(text) }
}
