package utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** A loaded list's arrangement (the type label confirmation): its items 16 dp apart. */
fun spacedVerticalArrangement(): Arrangement.Vertical = Arrangement.spacedBy(16.dp)
