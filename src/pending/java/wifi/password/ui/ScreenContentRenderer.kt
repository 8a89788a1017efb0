package wifi.password.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiDhcpSettings
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiPasswordSettings
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiPasswordState
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordActions
import installer.ui.LoadingContent
import installer.ui.ScreenContainerScope
import app.ui.theme.AppTheme

/**
 * Screen Content Renderer
 */
public class ScreenContentRenderer(
    val focusManager: FocusManager,
    val owner: WifiSettingsPasswordActions,
    val uiState: WifiSettingsPasswordUiState,
) : Function3<ScreenContainerScope, Composer, Int, Unit> {

    /**
     * Draws the password form, plus static network settings when DHCP is off, and a loading
     * overlay during first load.
     */
    override fun invoke(scope: ScreenContainerScope, composer: Composer, changed: Int) {
        // Recomposes unless the composer allows skipping and the changed flags mark the scope as
        // unchanged.
        if ((changed and 0x11) != 0x10 || !composer.skipping) {
            val cornerRadius = composer.consume(AppTheme.localDimensions).getCornerRadius(composer)
            val largeSpacing = composer.consume(AppTheme.localDimensions).getLargeSpacing(composer)

            // Scroll is applied before padding, so the padding sits inside the scrollable content.
            val modifier: Modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = cornerRadius, vertical = largeSpacing)

            Column(modifier) {
                WifiPasswordSettings(0, focusManager, composer, owner, uiState)
                // The static IP, subnet, gateway and DNS fields are shown only when DHCP is
                // disabled.
                if (!uiState.contentState.getUiTcpProperties().isDhcpEnabled) {
                    WifiDhcpSettings(0, focusManager, composer, owner, uiState)
                }
                // The loading content is drawn last in the column, after the form, while the
                // initial load runs.
                if (uiState.contentState is WifiPasswordState.InitLoading) {
                    LoadingContent(6, composer)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
