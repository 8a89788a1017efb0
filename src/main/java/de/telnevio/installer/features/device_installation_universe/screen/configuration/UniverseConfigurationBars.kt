package de.telnevio.installer.features.device_installation_universe.screen.configuration

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.args.UniverseConfigurationUiState
import app.navigation2.UniverseNavigationRoute
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.installer.R
import installer.ui.TopAppBar

// The system overview's top bar, bottom bar and content, as the overview's screen calls them.

/** The title by the device's cluster type (a secondary device has its own), the device's name below it; back and close. */
@Composable
fun UniverseConfigurationTopBar(viewState: UniverseConfigurationUiState, callbacks: UniverseConfigurationCallbacks) {
    val title = when (viewState.contentState.clusterType) {
        ClusterType.SUB_DEVICE -> stringResource(R.string.universe_config_title_sub_device)
        else -> stringResource(R.string.universe_config_title)
    }
    TopAppBar(
        modifier = Modifier.testTag("universe_configuration.top_app_bar"),
        title = title,
        subtitle = viewState.contentState.deviceName,
        onNavigationClick = callbacks::stepOne,
        onActionClick = callbacks::stepTwo,
    )
}

/** Continue: on to the settings step of the guide, once the settings are read. */
@Composable
fun UniverseConfigurationBottomBar(viewState: UniverseConfigurationUiState, callbacks: UniverseConfigurationCallbacks) {
    Button(
        onClick = { callbacks.fragment.viewModel.navigator.navigate(UniverseNavigationRoute.DeviceSettingsRoute.GuideSettingsScreen) },
        enabled = viewState.contentState.settingsState is UniverseConfigurationUiContentState.SettingsState.Data,
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("universe_configuration.continue"),
    ) { Text(stringResource(R.string.universe_config_continue)) }
}

/** The location header (tap to change the location), then the settings: loading, the corrections note, or the items. */
@Composable
fun UniverseConfigurationContent(
    listState: ScrollState,
    contentState: UniverseConfigurationUiState,
    accordionClickListener: ConfigurationActionHandler,
    contentClickListener: UniverseConfigurationCallbacks,
) {
    val content = contentState.contentState
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(listState)) {
        val header = content.headerState
        Column(
            modifier = Modifier.fillMaxWidth().clickable(onClick = contentClickListener::stepThree).padding(16.dp)
                .testTag("universe_configuration.content_header"),
        ) {
            Text(stringResource(R.string.universe_config_location))
            Text(
                when (header) {
                    is UniverseConfigurationUiContentState.HeaderState.LocationSet -> header.country
                    is UniverseConfigurationUiContentState.HeaderState.LocationUnknown -> stringResource(R.string.universe_config_location_unknown)
                },
            )
        }
        when (val settings = content.settingsState) {
            UniverseConfigurationUiContentState.SettingsState.Loading -> LoadingContent()
            UniverseConfigurationUiContentState.SettingsState.Error -> ErrorWarningIndicator()
            is UniverseConfigurationUiContentState.SettingsState.Data ->
                UniverseConfigurationDataContent(settings, listState, accordionClickListener)
        }
    }
}

/** Forgets the offsets of items that are no longer listed. */
fun recordOffsets(state: UniverseConfigurationUiContentState.SettingsState.Data, map: SnapshotStateMap<String, Float>) {
    map.keys.filter { it !in state.itemIds }.forEach { map.remove(it) }
}

/** Keeps an item's vertical offset by its key. */
fun SnapshotStateMap<String, Float>.updateOffset(): (String, Float) -> Unit = { key, offset -> this[key] = offset }
