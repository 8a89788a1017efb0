/*
 * Draws an empty Box whose only effect is space: the caller's modifier, then the theme's corner
 * radius as padding.
 */
package app.welbedex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.Dimensions

@Composable
fun WelbeDexPadding(dimensions: Dimensions, modifier: Modifier) {
    // Padding comes after the caller's modifier, so a fixed size set there already includes it.
    Box(modifier.padding(dimensions.cornerRadius))
}
