/*
 * Focus handler for the gateway field: the gateway error flag in the shared TCP properties is
 * cleared once the field gains focus and is otherwise kept unchanged, never raised.
 */
package wifi.password.ui

import androidx.compose.ui.focus.FocusState
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordActions
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.entity.UiTcpProperties

public class UpdateGatewayError(
    val owner: WifiSettingsPasswordActions,
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        val focused = focusState.isFocused

        val ref = owner.fragment.viewModel.value.tcpPropertiesState
        // The loop rereads and retries when compareAndSet fails; a value that isn't
        // UiTcpProperties throws ClassCastException. Example: error false and unfocused stays
        // false.
        while (true) {
            val oldValue = ref.value
            val props = oldValue as UiTcpProperties

            val gatewayError = props.gatewayError && !focused

            if (ref.compareAndSet(oldValue, props.copy(gatewayError = gatewayError))) return
        }
    }


}
