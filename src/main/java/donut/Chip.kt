package donut

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonStyle

/** The full-width action button ([components.Chip]) under the names its caller uses (the sub-device password screen). */
@Composable
fun Chip(modifier: Modifier, style: ButtonStyle, text: String, onClick: () -> Unit) =
    components.Chip(modifier = modifier, style = style, title = text, onClick = onClick)
