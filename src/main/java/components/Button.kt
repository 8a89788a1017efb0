package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonStyle

/** An action button in [style] labelled [text] (drawn as [Chip]). */
@Composable
fun Button(style: ButtonStyle, text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    Chip(modifier, style, text, onClick)
