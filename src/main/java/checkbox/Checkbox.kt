package checkbox

import androidx.compose.runtime.Composable
import ui.SmaCheckBox

/** A check box with its [text]: the design system's [SmaCheckBox] (ui/CheckboxKt2.kt), the text as its label. */
@Composable
fun Checkbox(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    SmaCheckBox(label = text, checked = checked, onCheckedChange = onCheckedChange)
