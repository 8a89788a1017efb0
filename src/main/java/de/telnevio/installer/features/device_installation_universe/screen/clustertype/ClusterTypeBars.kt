package de.telnevio.installer.features.device_installation_universe.screen.clustertype

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.clustertype.ClusterTypeUiState
import app.clustertype.SelectClusterTypeAction
import de.telnevio.installer.R
import installer.ui.TopAppBar

/**
 * The cluster type screen's bars: the top bar with the headline, back (leaves the screen) and
 * close (the installation's close sheet); the bottom bar's button submits the chosen type.
 */
@Composable
fun ClusterTypeTopBar(listener: ClusterTypeScreenCallbacks) {
    TopAppBar(
        title = stringResource(R.string.device_installation_universe_cluster_type_screen_headline),
        onNavigationClick = ClusterTypeStartReference(listener),
        onActionClick = ClusterTypeStopReference(listener),
    )
}

@Composable
fun ClusterTypeBottomBar(uiState: ClusterTypeUiState, listener: ClusterTypeScreenCallbacks) {
    Button(onClick = SelectClusterTypeAction(listener, uiState), modifier = Modifier.fillMaxWidth().testTag("cluster_type.continue_button")) {
        Text(stringResource(R.string.cluster_type_continue))
    }
}
