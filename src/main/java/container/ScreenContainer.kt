package container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import installer.ui.TopAppBar

/** A screen: [topBar] above its [content], [bottomBar] below. */
@Composable
fun ScreenContainer(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        topBar()
        Box(Modifier.weight(1f).fillMaxWidth()) { content() }
        Box(Modifier.fillMaxWidth().padding(16.dp)) { bottomBar() }
    }
}

/** The top bar of a screen: [title], back while [onNavigationClick] is given, an action while [onActionClick] is. */
@Composable
fun ScreenTopBar(title: String, onNavigationClick: (() -> Unit)?, onActionClick: (() -> Unit)?) =
    TopAppBar(title = title, onNavigationClick = onNavigationClick, onActionClick = onActionClick)
