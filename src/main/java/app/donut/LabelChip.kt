package app.donut

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonStyle

/** The chip named by its parts: [label] in [buttonStyle], enabled while [isEnabled]. */
@Composable
fun Chip(
    onClick: () -> Unit,
    buttonStyle: ButtonStyle,
    label: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) = Chip(style = buttonStyle, modifier = modifier, label = label, enabled = isEnabled, onClick = onClick)
