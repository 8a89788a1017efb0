/*
 * Focus listener for the subnet mask field: gaining focus clears subnetMaskError and losing focus
 * keeps it. The compareAndSet loop retries until the update lands on an unchanged state value.
 */
package ethernet.settings.ui

import androidx.compose.ui.focus.FocusState
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions

class EthernetWarningToggleLambda(private val screen: EthernetSettingsActions) : Function1<Any, Unit> {
    override fun invoke(state: Any) {
        state as FocusState
        val focused = state.isFocused
        val stateFlow = screen.viewModelHolder.viewModel.value.uiStateFlow
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(value, (value ).copy(subnetMaskError = value.subnetMaskError && !focused))) {
                return
            }
        }
    }
}
