/*
 * Builds the screen state for a device web UI. It starts a Wi-Fi connection from the connection
 * config, turns each connection state into web content state, and combines that with the bottom
 * sheet state into one StateFlow held in viewModelScope. The other public properties are read by
 * ConnectionWebUiActions, whose callbacks write loadingState and the sheet state back into this
 * flow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.installer.wiring.ValueHolder
import app.connection.state.ConnectionState
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor
import de.telnevio.domain.extensions.withPreviousValue
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import java.net.URI
import java.net.URISyntaxException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import app.di.factory.LoggingContext
import app.navigation2.ScreenNavigator2
import app.ui.installer.isAttentionNeeded
import app.sheet.SheetStateHolder
import app.webui.ConnectionWebUiState
import app.webui.WebUiContentState
import wifi.ConfigHolder

internal class ConnectionWebUiViewModel(
    val commissioningMode: UniverseCommissioningMode,
    connectionConfig: DeviceConnectionConfig,
    val bottomSheetViewModel: SheetStateHandler,
    val navigationSender: SheetStateHolder,
    val backNavigator: ScreenNavigator2,
    contentSource: ConfigHolder,
    val contentSourceHolder: ValueHolder,
    val connectionInteractor: ConnectionInteractor
) : ViewModel() {

    /**
     * Only the Connected branch reads this flag, and each change rebuilds WebContent with the new
     * value.
     */
    val loadingState = MutableStateFlow(false)

    /**
     * flatMapLatest cancels the inner flow of the previous connection state, so a combine started
     * for Connected stops as soon as the connection moves to any other state.
     */
    val uiState = (
        contentSource.wifiConnector.connect(
            connectionConfig.ssid,
            connectionConfig.psk,
            connectionConfig.shouldChangeWifi,
        )
    ).withPreviousValue().flatMapLatest { (previousState, connectionState) ->
        when (connectionState) {
            is ConnectionState.IdleState -> flowOf(
                if (previousState != null && previousState.isAttentionNeeded()) {
                    // Returning to idle after a state that needed attention shows nothing instead
                    // of the loading indicator; with no previous state (null), the screen shows
                    // InitLoading.
                    WebUiContentState.Empty
                } else {
                    WebUiContentState.InitLoading
                }
            )
            is ConnectionState.LostState,
            is ConnectionState.WifiDisabledState,
            is ConnectionState.ErrorState -> flowOf(WebUiContentState.Empty)
            is ConnectionState.Connected -> combine(
                contentSourceHolder.value.get(),
                loadingState
            ) { config, loading ->
                try {
                    // A new WebContent is built whenever either the config source or loadingState
                    // emits, using the URI parsed from the config's base URL.
                    WebUiContentState.WebContent(
                        URI(config.toBaseUrl()),
                        connectionConfig.ssid,
                        loading
                    )
                } catch (e: URISyntaxException) {
                    // A base URL that does not parse as a URI is logged and leaves the screen
                    // empty instead of failing the flow.
                    LoggingContext.logger.log(LogMessage.ErrorMessage(e))
                    WebUiContentState.Empty
                }
            }
        }
    }.combine(navigationSender.state) { webContentState, sheetState ->
        ConnectionWebUiState(
            contentState = webContentState,
            sheetState = sheetState
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(defaultStateWhileSubscriptionTimeout),
        initialValue = ConnectionWebUiState(
            contentState = WebUiContentState.InitLoading,
            sheetState = SheetState.Hidden
        )
    )
}
