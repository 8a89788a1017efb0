/*
 * Composable content for the Wi-Fi password screen, built from a focus manager, the screen's
 * actions and one UI state snapshot. It lays out a single scrolling column. The password settings
 * are always shown, the manual TCP fields only when DHCP is off, and a loading indicator while the
 * content state is InitLoading.
 */
package wifi.password.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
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
) : @Composable (ScreenContainerScope) -> Unit {

    @Composable
    override fun invoke(scope: ScreenContainerScope) {
        // Theme dimensions are read during composition; the corner radius also serves as the
        // horizontal padding.
        val cornerRadius = AppTheme.localDimensions.current.cornerRadius
        val largeSpacing = AppTheme.localDimensions.current.largeSpacing

        // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls
        // with it instead of shrinking the viewport.
        val modifier: Modifier = Modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = cornerRadius, vertical = largeSpacing)

        Column(modifier) {
            WifiPasswordSettings(owner, uiState, focusManager)
            // With DHCP enabled, the manual address fields are left out of the composition
            // entirely, not just hidden.
            if (!uiState.contentState.uiTcpProperties.isDhcpEnabled) {
                WifiDhcpSettings(uiState, owner, focusManager)
            }
            // LoadingContent is added last, below the settings, rather than replacing them.
            if (uiState.contentState is WifiPasswordState.InitLoading) {
                LoadingContent()
            }
        }
    }

}
