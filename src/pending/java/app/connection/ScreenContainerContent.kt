/*
 * Draws the body of the connection overview as a lambda that a screen container invokes. The body
 * is a scrolling column with a one-line title, a header showing the device's name, serial number,
 * image and connection status, and then the body content wired to the callbacks. The title, state
 * and callbacks are fixed when the lambda is built. Each invocation reads the theme's dimensions
 * and text styles from composition locals.
 */
package app.connection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.braredex.UniverseBrareDexUiState as BrareDexUiState
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme
import container.ScreenContainerScope
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.BrareDexCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.DataContent
import installer.ui.ConnectionHeader

/**
 * The container supplies its scope, the composer and the changed flags when it calls this lambda;
 * the scope argument itself goes unused.
 */
private class ScreenContainerContent(private val title: String, private val uiState: BrareDexUiState, private val onAction: BrareDexCallbacks) : (ScreenContainerScope, Composer, Int) -> Unit {

    override fun invoke(scope: ScreenContainerScope, composer: Composer, changed: Int) {
        // Skips recomposition only when the changed flags say nothing changed and the composer
        // allows skipping.
        if ((changed and 0x11) == 0x10 && composer.skipping) composer.skipToGroupEnd()
        else with(AppTheme.dimensionsLocal.current) {
            // Column fills the screen and scrolls vertically; horizontal padding reuses the corner
            // radius so content lines up with the rounded edges.
            val colHeaderMod = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = getCornerRadius(composer),
                    top = getLargeSpacing(composer),
                    end = getCornerRadius(composer),
                    bottom = getHugeSpacing(composer)
                )
            // Children align to the start edge, so the title, header and data share one left
            // margin inside the padding.
            Column(
                modifier = colHeaderMod,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is cut to a single line, and its test tag lets UI tests find it.
                SmaText(
                    title,
                    AppTheme.textStylesLocal.current.styleCaptionPrimary(composer),
                    Modifier.fillMaxWidth().testTag("connection_overview.content_title"),
                    maxLines = 1,
                )
                // Device name, serial number, image and connection status all come from the header
                // of contentState.
                ConnectionHeader(
                    uiState.contentState.header.deviceInfo.deviceName, uiState.contentState.header.deviceInfo.serialNumber,
                    uiState.contentState.header.deviceInfo.deviceImage, uiState.contentState.header.connectionStatus,
                    Modifier.testTag("connection_overview.content_header")
                )
                // Zero is passed as the changed flags, so DataContent gets no hint about which of
                // its arguments changed.
                DataContent(uiState.contentState.bodyState, onAction, composer, 0)
            }
        }
    }
}
