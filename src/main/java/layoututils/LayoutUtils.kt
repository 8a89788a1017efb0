package layoututils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme

/** A vertical gap of the height [modifier] gives. */
@Composable
fun VerticalSpacer(modifier: Modifier) = Spacer(modifier)

/** The screen content's side padding. */
@Composable
fun Modifier.contentPadding(): Modifier = padding(horizontal = AppTheme.dimensions.mediumPadding)
