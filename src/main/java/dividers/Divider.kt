package dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A thin horizontal line between parts of a row (the power class screen). */
@Composable
fun Divider(modifier: Modifier = Modifier) = HorizontalDivider(modifier)
