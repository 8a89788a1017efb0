/*
 * A full-screen dimmed layer with a centred spinner that takes touches, so content beneath it
 * can't be used while it shows.
 */
package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A spinner over the whole screen that takes every touch while something runs. */
@Composable
fun BlockingLoadingIndicator(modifier: Modifier = Modifier) {
    // The caller's modifier comes first. The 30% black background dims the screen, and clickable
    // with an empty handler and no indication consumes taps without a ripple.
    Box(
        modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f))
            .clickable(remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.Center,
    ) { CircularProgressIndicator() }
}
