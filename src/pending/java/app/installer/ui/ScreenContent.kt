/*
 * Renders the active power method settings screen as one scrolling, padded column: a header, a
 * spacer, then the settings content. The settings come from the UI state, and the click handler
 * and focus manager are handed down to the content, so input handling and focus clearing happen
 * there rather than in this class. Spacing values are all read from LocalDimensions, so the
 * theme's dimensions set the screen's margins.
 */
package app.installer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsClickHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsHeader
import androidx.compose.ui.focus.FocusManager as BottomSheetController
import layout.ScreenScope
import androidx.compose.foundation.layout.Spacer
import app.ui.theme.LocalDimensions
import app.ui.activepower.ActivePowerMethodSettingsUiState

class ScreenContent(
    private val focusState: BottomSheetController,
    private val state: ActivePowerMethodSettingsUiState,
    private val clickHandler: ActivePowerMethodSettingsClickHandler,
) {
    @Composable
    operator fun invoke(scope: ScreenScope) {
        // This fill modifier is kept and reused for the content below, without scrolling or
        // padding, while a scrolled and padded copy wraps the column.
        val fill = Modifier.fillMaxSize()
        // Scrolling is applied to the filled modifier before padding, so the padding sits inside
        // the scrolled area.
        val modifier = androidx.compose.foundation.layout.f_2.a(fill.verticalScroll(rememberScrollState()))
            .padding(
                start = LocalDimensions.current.horizontalSpacing,
                top = LocalDimensions.current.verticalSpacing,
                end = LocalDimensions.current.horizontalSpacing,
                bottom = LocalDimensions.current.bottomSpacing,
            )
        Column(modifier = modifier) {
            ActivePowerMethodSettingsHeader()
            // Uses the same vertical spacing as the top padding to separate header and content.
            Spacer(Modifier.height(LocalDimensions.current.verticalSpacing))
            // Only the settings are read from the UI state here, and the content gets the plain
            // fill modifier rather than the column's scrolled and padded one.
            ActivePowerMethodSettingsContent(state.settings, clickHandler, focusState, fill)
        }
    }
}
