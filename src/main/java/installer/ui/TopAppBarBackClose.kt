package installer.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The installation screens' bar with [title]: back at the start, close at the end (the power class and grid phase screens). */
@Composable
fun TopAppBar(
    modifier: Modifier,
    title: String,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) = TopAppBar(modifier = modifier, title = title, onNavigationClick = onBackClick, onActionClick = onCloseClick)
