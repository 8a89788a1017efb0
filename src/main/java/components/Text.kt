package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** [text] in [style]. */
@Composable
fun Text(text: String, style: TextStyle, modifier: Modifier = Modifier) =
    androidx.compose.material3.Text(text = text, style = style, modifier = modifier)
