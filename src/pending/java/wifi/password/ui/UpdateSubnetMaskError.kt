/*
 * Focus handler for the subnet mask field that clears the subnet mask error flag in the shared TCP
 * properties whenever the field is focused and leaves it untouched otherwise.
 */
package wifi.password.ui

import androidx.compose.ui.focus.FocusState
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordActions
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.entity.UiTcpProperties

class UpdateSubnetMaskError(val owner: WifiSettingsPasswordActions) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        val focused = focusState.isFocused

        val ref = owner.fragment.viewModel.value.tcpPropertiesState
        while (true) {
            val oldValue = ref.value
            val props = oldValue as UiTcpProperties

            // The result is true only if the field is unfocused and already in error; e.g. focused
            // with error true gives false.
            val subnetMaskError = !focused && props.subnetMaskError

            // On a failed compareAndSet the loop repeats with the fresh value, so the flag is
            // recomputed rather than written stale.
            if (ref.compareAndSet(oldValue, props.copy(subnetMaskError = subnetMaskError))) return
        }
    }

}
