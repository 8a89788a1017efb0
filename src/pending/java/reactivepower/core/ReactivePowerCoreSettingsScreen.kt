/*
 * Draws a reactive power core settings screen through a class that is itself a function taking a
 * container scope, a composer and change flags. Each call either skips to the group end or lays
 * out a full-size scrolling column with a title, a description and a data section. The data
 * section is fed from the stored actions, state and focus manager. All padding and spacing come
 * from the theme's current dimensions.
 */
package reactivepower.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import containers.ScreenContainerScope
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.DataContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.MainDescription
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsActions
import app.reactivepower2.ReactivePowerCoreSettingsUiState
import app.ui.reactivepower.ReactivePowerTitle
import app.ui.theme.AppTheme

/**
 * All three constructor values are read-only, so showing a different UI state needs a new
 * instance.
 */
class ReactivePowerCoreSettingsScreen(
    private val navigator: androidx.compose.ui.focus.FocusManager,
    private val coreViewModel: ReactivePowerCoreSettingsActions,
    private val fragmentArgs: ReactivePowerCoreSettingsUiState,
) : (ScreenContainerScope, Composer, Int) -> Unit {
    /**
     * Worked mask examples: changed 0b10000 masks to 0b10000, so the screen skips only if the
     * composer is also skipping. Changed 0b10001 or 0b00000 masks to a different value, so the
     * column is always composed.
     */
    override fun invoke(screenContainerScope: ScreenContainerScope, composer: Composer, changed: Int) {
        // Skips composing when the changed flags say the inputs are unchanged and the composer
        // allows skipping; otherwise the whole column is drawn.
        if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
            // The padding comes after verticalScroll, so it sits inside the scrolled content and
            // scrolls with it. The start and end padding both use cornerRadius, while the bottom
            // uses largeRadius.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = AppTheme.dimensionsLocal.current.cornerRadius,
                        top = AppTheme.dimensionsLocal.current.baseOffset,
                        end = AppTheme.dimensionsLocal.current.cornerRadius,
                        bottom = AppTheme.dimensionsLocal.current.largeRadius,
                    ),
            ) {
                // Passing changed as 0 gives the child no stability information, so it cannot skip
                // on that basis.
                ReactivePowerTitle(
                    composer = composer,
                    changed = 0x0,
                )
                // The gap between title and description uses sectionSpacing, which is separate
                // from the baseOffset gap further down.
                Spacer(
                    modifier = Modifier.height(AppTheme.dimensionsLocal.current.sectionSpacing),
                )
                MainDescription(
                    composer = composer,
                    changed = 0x0,
                )
                Spacer(
                    modifier = Modifier.height(AppTheme.dimensionsLocal.current.baseOffset),
                )
                // The navigator is handed down as the loading controller, and the UI state is
                // passed both whole and as its contentState.
                DataContent(
                    composer = composer,
                    changed = 0x0,
                    contentState = fragmentArgs.contentState,
                    viewModelProvider = coreViewModel,
                    loadingController = navigator,
                    uiState = fragmentArgs,
                )
            }
        } else {
            // Skipping leaves the previously composed column in place rather than drawing it
            // again.
            composer.skipToGroupEnd()
        }
    }
}
