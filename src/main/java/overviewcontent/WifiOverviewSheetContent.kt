package overviewcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview.WifiOverviewActions
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview.WifiOverviewLazyContent
import wifi.WifiSettingsOverviewUiState

/**
 * The Wi-Fi overview's list: the rows of [WifiOverviewLazyContent] in a
 * lazy column arranged by [arrangement]; [isEmpty] says whether there are networks to list.
 */
fun WifiOverviewSheetContent(
    uiState: WifiSettingsOverviewUiState,
    actions: WifiOverviewActions,
    isEmpty: MutableState<Boolean>,
    arrangement: MutableState<Arrangement.Vertical>,
): @Composable () -> Unit = {
    val rows = WifiOverviewLazyContent(uiState, actions, isEmpty)
    LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = arrangement.value) { rows(this) }
}
