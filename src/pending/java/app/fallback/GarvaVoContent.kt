/*
 * A composable function object that, when invoked in a ScreenContainerScope, lays out a vertically
 * scrolling column. The column holds a header section, a spacer and an active power method
 * selection. All three are driven by the ui state, callbacks and navigator given at construction,
 * so a new instance is needed to show new state.
 */
package app.fallback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import garvavo.GarvaVoSettingsUiState
import androidx.compose.ui.focus.FocusManager as BottomSheetController
import app.ui.container.ScreenContainerScope
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoSettingsCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.ActivePowerMethodSelection
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.HeaderSection

/**
 * navigator is typed as Compose's FocusManager through an import alias.
 */
internal class GarvaVoContent(
    private val navigator: BottomSheetController,
    private val uiState: GarvaVoSettingsUiState,
    private val viewModel: GarvaVoSettingsCallbacks,
) : @Composable ScreenContainerScope.() -> Unit {
    @Composable
    override fun invoke(scope: ScreenContainerScope) {
        // rememberScrollState keeps the scroll position across recompositions. Because padding
        // comes after verticalScroll, it sits inside the scrolling area and scrolls with the
        // content. The dimensions come from the nearest LocalDimensions provider.
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(
                start = LocalDimensions.current.smallPadding,
                top = LocalDimensions.current.mediumPadding,
                end = LocalDimensions.current.smallPadding,
                bottom = LocalDimensions.current.largePadding,
            )
        ) {
            uiState.HeaderSection()
            Spacer(Modifier.height(LocalDimensions.current.mediumPadding))
            // The selection receives the callbacks object, the full ui state alongside its content
            // state, and the navigator. Its last parameter is passed null.
            uiState.contentState.ActivePowerMethodSelection(
                viewModel,
                uiState,
                navigator,
                null,
            )
        }
    }
}
