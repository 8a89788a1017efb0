/*
 * Focus listener for the gateway field: gaining focus clears gatewayError and losing focus leaves
 * it unchanged. The compareAndSet loop retries after a concurrent update, so no other state change
 * is lost.
 */
package ethernet.settings.ui

import androidx.compose.ui.focus.FocusState
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions

class EthernetAutoToggleLambda(private val screen: EthernetSettingsActions) : Function1<Any, Unit> {

    override fun invoke(state: Any) {
        state as FocusState
        val focused = state.isFocused
        val stateFlow = screen.viewModelHolder.viewModel.value.uiStateFlow
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(value, value.copy(gatewayError = value.gatewayError && !focused))) {
                return
            }
        }
    }
}
