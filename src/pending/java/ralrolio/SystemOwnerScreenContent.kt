/*
 * Lays out the system owner overview screen as one scrolling column. The header is always shown.
 * The owner data content appears only when the UI state holds a selected owner state, and it
 * receives the screen actions and onContinue.
 */
package ralrolio

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import container.ScreenContainerScope
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.DataContent
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.Header
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.SystemOwnerOverviewActionsImpl
import overviewstate.OverviewScreenState
import overviewstate.OverviewUiState
import app.ui.theme.LocalDimensions

/**
 * The ScreenContainerScope receiver restricts this composable to being called inside a screen
 * container.
 */
@Composable
fun ScreenContainerScope.SystemOwnerOverviewScreen(
    uiState: OverviewUiState,
    actions: SystemOwnerOverviewActionsImpl,
    onContinue: () -> Unit,
) {
    // Padding is applied after verticalScroll, so the padding sits inside the scrolled content and
    // moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalDimensions.current.paddingHorizontal,
                top = LocalDimensions.current.paddingTop,
                end = LocalDimensions.current.paddingHorizontal,
                bottom = LocalDimensions.current.paddingBottom,
            ),
    ) {
        // The header is drawn before the state check, so it shows even while no owner state
        // exists.
        Header()

        // Content is only shown once an owner state is available.
        when (val state = uiState.screenState) {
            is OverviewScreenState.SelectedOwnerState -> {
                // onContinue is passed down unchanged to the data content.
                DataContent(state, actions, onContinue)
            }
            else -> Unit
        }
    }
}
