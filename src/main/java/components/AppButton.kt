package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonStyle

/** A screen's action button in [style] (the theme's primary or secondary) labelled [text] (drawn as [Chip]). */
@Composable
fun AppButton(style: ButtonStyle, text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    Chip(modifier, style, text, onClick)
