package installer.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** A warning icon above a line of centred text (the system overview's corrections note). */
@Composable
fun VerticalIndicator(modifier: Modifier, text: String) =
    VerticalIndicator(text = text, icon = rememberVectorPainter(Icons.Filled.Warning), modifier = modifier)
