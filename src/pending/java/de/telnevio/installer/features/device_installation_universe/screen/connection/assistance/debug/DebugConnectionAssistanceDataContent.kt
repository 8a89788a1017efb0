package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.jalrozo.DebugActionRunner
import debugconnection.ContentState.Content

/**
 * Animated content of the debug connection assistance data section for a [Content] state.
 *
 * Displays the [WifiCredentialsFields] component with the SSID and password of the
 * state's Wi-Fi options.
 */
internal class DebugConnectionAssistanceDataContent(
    private val state: Content,
    private val handler: DebugConnectionAssistanceActions,
) : Function3<
        AnimatedVisibilityScope,
        Composer,
        Int,
        Unit,
        > {
    /**
     * Every frame renders WifiCredentialsFields from the current state, so the fields always show
     * the state's SSID and PSK. Edits reach the state only through the handler callbacks. Changed
     * is passed as 0, so Compose treats no parameter as known-stable and compares all of them.
     */
    override fun invoke(
        animatedCardScope: AnimatedVisibilityScope,
        composer: Composer,
        pad: Int,
    ) = WifiCredentialsFields(
        ssid = state.wifiOptions.ssid,
        onSsidChange = handler::onSsidChange,
        password = state.wifiOptions.psk,
        onPasswordChange = handler::onPskChange,
        onConnectClick = DebugActionRunner(0, handler, state),
        snackHost = null,
        composer = composer,
        changed = 0,
    )
}
