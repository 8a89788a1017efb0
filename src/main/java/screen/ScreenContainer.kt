package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.progress.ClickableProgressIndicator

/**
 * A screen of the installation flow: the top bar, the content filling the space between, and the
 * bottom content (the screen's main action) at the bottom, on [backgroundColor]. While [isLoading]
 * the progress indicator covers the screen.
 */
@Composable
fun ScreenContainer(
    backgroundColor: Color,
    isLoading: Boolean,
    topAppBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor).safeDrawingPadding()) {
        Column(modifier = Modifier.fillMaxSize()) {
            topAppBar()
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) { content() }
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { bottomContent() }
        }
        if (isLoading) ClickableProgressIndicator()
    }
}
