/*
 * Focus handler for the DNS server field that clears its error flag in the view model's TCP
 * properties while the field is focused. When the field is unfocused it keeps the flag as is, so
 * this never sets the flag to true.
 */
package wifi.password.ui

import androidx.compose.ui.focus.FocusState
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordActions
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.entity.UiTcpProperties

public class UpdateDnsServerError(
    val owner: WifiSettingsPasswordActions,
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        val focused = focusState.isFocused

        val ref = owner.fragment.viewModel.value.tcpPropertiesState
        // Retries until compareAndSet succeeds, so a concurrent change to other properties isn't
        // lost; e.g. error true and focused gives false.
        while (true) {
            val oldValue = ref.value
            val props = oldValue as UiTcpProperties

            val dnsError = props.dnsServerError && !focused

            if (ref.compareAndSet(oldValue, props.copy(dnsServerError = dnsError))) return
        }
    }

}
