/*
 * Draws the system size screen body as a column that fills the screen and scrolls vertically, with
 * the header above the content. The content gets the screen's UI state and callbacks, plus a
 * keyboard action that clears focus through the FocusManager it was given. When the composer
 * allows it, redrawing is skipped and the earlier output is kept.
 */
package app.systemsize

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.ui.theme.Dimensions
import app.ui.theme.dimensionsLocal
import portal.registration.state.EldeTorSystemSizeUiState
import screen.ScreenContainerScope
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize.EldeTorSystemSizeScreenKt

/**
 * Scrollable, padded column with the system size header and content, shown inside a [ScreenContainerScope].
 */
class SystemSizePanelContent(
    private val sheet: FocusManager,
    private val uiState: EldeTorSystemSizeUiState,
    private val viewModel: EldeTorSystemSizeCallbacks,
) : Function3<ScreenContainerScope, Composer, Int, Unit> {
    override fun invoke(scope: ScreenContainerScope, composer: Composer, flags: Int) {
        // The mask 0b10001 checks bit 0 and bit 4. Skipping happens only when bit 4 is set and bit
        // 0 is clear. Example: flags 16 gives 16 and may skip, while flags 17 gives 17 and always
        // draws.
        if ((flags and 0b10001) == 0b10000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reads the current Dimensions from the composition local that supplies spacing
            // values.
            val dimens = composer.consume(dimensionsLocal) as Dimensions
            // verticalScroll comes before padding, so the padding sits inside the scrolled area
            // and scrolls with the content, which puts the bottom hugeSpacing below the last item.
            // Start and end padding both use the cornerRadius value.
            val modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = dimens.cornerRadius, top = dimens.largeSpacing, end = dimens.cornerRadius, bottom = dimens.hugeSpacing)
            Column(
                modifier = modifier,
            ) {
                EldeTorSystemSizeScreenKt.Header(0, composer)
                // A new SystemSizeCloseAction is made on each draw. Passing 0 as the changed flags
                // gives Header and Content no change information, so they compare their parameters
                // themselves.
                EldeTorSystemSizeScreenKt.Content(
                    uiState.contentState,
                    viewModel,
                    SystemSizeCloseAction(sheet),
                    composer,
                    0,
                )
            }
        }
    }
}
