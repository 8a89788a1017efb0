package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/** A busy indicator over the whole screen, taking its touches (written from its caller, the grid phase screen). */
@Composable
fun FullScreenLoadingIndicator() {
    Box(
        Modifier.fillMaxSize().background(Color(0x33000000)).clickable(enabled = true, onClick = {}).testTag("full_screen_loading"),
        contentAlignment = Alignment.Center,
    ) { CircularProgressIndicator() }
}
