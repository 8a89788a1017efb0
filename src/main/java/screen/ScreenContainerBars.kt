package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalColors

/**
 * A screen of the installation flow with named bars: [topBar] at the top, the [content] column
 * filling the space between, and the [bottomBar] (the screen's actions, none when null) at the bottom.
 */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxSize().background(LocalColors.current.background).safeDrawingPadding()) {
        topBar()
        Column(modifier = Modifier.weight(1f).fillMaxWidth(), content = content)
        if (bottomBar != null) Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) { bottomBar() }
    }
}
