package screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import installer.ui.TopAppBar

/** The top bar of an installation screen: [title], back ([onBackClicked]) and close ([onCloseClicked]). */
@Composable
fun InstallScreenTopAppBar(modifier: Modifier, title: String, onBackClicked: () -> Unit, onCloseClicked: () -> Unit) =
    TopAppBar(modifier = modifier, title = title, onNavigationClick = onBackClicked, onActionClick = onCloseClicked)
