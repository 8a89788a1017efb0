/*
 * Shows the grid setting type screen as a full-size LazyColumn padded by theme dimensions, with
 * its vertical arrangement read from a State and its items built by ItemsListBuilder.
 */
package app.grid.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.clip.ScreenContainerScope
import app.grid.state.GridSettingTypeViewState
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsActions

@Composable
fun ScreenContainerScope.GridSettingTypeScreenContent(
    state: GridSettingTypeViewState,
    gridTypeCallbacks: GridSettingTypeSettingsActions,
    arrangementState: State<Arrangement.Vertical>
) {
    val contentPadding = PaddingValues(
        start = LocalDimensions.current.screenPaddingHorizontal(),
        end = LocalDimensions.current.screenPaddingHorizontal(),
        top = LocalDimensions.current.screenPaddingTop(),
        bottom = LocalDimensions.current.screenPaddingBottom()
    )
    // Reading value during composition subscribes this composable, so a new arrangement triggers
    // recomposition.
    val verticalArrangement = arrangementState.value
    // Keyed on state and gridTypeCallbacks: a new builder, and with it new list content, is
    // created only when either changes; otherwise the same instance is reused.
    val itemsListBuilder = remember(state, gridTypeCallbacks) {
        ItemsListBuilder(state, gridTypeCallbacks)
    }
    // The builder itself is the content lambda, since ItemsListBuilder implements the
    // LazyListScope function type.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = itemsListBuilder
    )
}
