/*
 * Lays out the settings screen as a full-size, vertically scrolling column padded with theme
 * dimensions. The intro text always comes first, followed by content chosen from the state's
 * content state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.welbedex.WelbeDexSettingsUiState
import installer.ui.LoadingContent
import app.ui.theme.LocalDimensions

@Composable
internal fun ScreenContainerContent(
    state: WelbeDexSettingsUiState,
    actions: WelbeDexSettingsActions,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalDimensions.current.cornerRadius,
                top = LocalDimensions.current.largeSpacing,
                end = LocalDimensions.current.cornerRadius,
                bottom = LocalDimensions.current.hugeSpacing
            ),
    ) {
        IntroText()
        // Empty adds nothing after the intro, and InitLoading shows LoadingContent. SetLoading and
        // ValidData both match ConfigHolder, so either one goes to DataContent along with its
        // configuration.
        when (val stateVal = state.contentState) {
            is WelbeDexState.Empty -> Unit
            is WelbeDexState.InitLoading -> LoadingContent()
            is WelbeDexState.ConfigHolder -> DataContent(stateVal, actions)
        }
    }
}
