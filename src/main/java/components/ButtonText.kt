package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonStyle

/** A button in [style] with the text [label] (drawn as [Chip]). */
@Composable
fun ButtonText(style: ButtonStyle, modifier: Modifier = Modifier, label: String, onClick: () -> Unit) =
    Chip(modifier, style, label, onClick)
