/*
 * Focus handler for the IP address field that drops the IP address error flag in the view model's
 * TCP properties while focused, keeping the flag's current value when unfocused.
 */
package wifi.password.ui

import androidx.compose.ui.focus.FocusState
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordActions
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.entity.UiTcpProperties

public class UpdateIpAddressError(
    val owner: WifiSettingsPasswordActions,
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        val focused = focusState.isFocused

        val ref = owner.fragment.viewModel.value.tcpPropertiesState
        // Optimistic update: read, copy with one changed flag, and write only if the value is
        // still the one read, otherwise start again.
        while (true) {
            val oldValue = ref.value
            val props = oldValue as UiTcpProperties

            val ipAddressError = props.ipAddressError && !focused

            if (ref.compareAndSet(oldValue, props.copy(ipAddressError = ipAddressError))) return
        }
    }

}
