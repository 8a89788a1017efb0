/*
 * Shared callback whose meaning depends on type. With 0 the owner is EthernetSettingsActions and
 * the argument is a FocusState; otherwise the owner is a BottomSheetController. A mismatched owner
 * or argument fails with a ClassCastException.
 */
package ethernet.settings.ui

import androidx.compose.ui.focus.FocusManager as BottomSheetController
import androidx.compose.ui.focus.FocusState
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsUiContentState

class EthernetSettingsActionLambda(private val owner: Any, private val type: Int) : Function1<Any, Unit> {

    override fun invoke(state: Any){

        // Type 0 handles focus changes on the IP address field; any other type clears the focus
        // (forced).
        when(type) {
            0 -> {
                state as FocusState
                val focused = state.isFocused
                val stateFlow = (owner as EthernetSettingsActions).viewModelHolder.viewModel.value.uiStateFlow
                while (true) {
                    val value = stateFlow.value
                    // Focus clears the IP address error, so true and focused gives false, while
                    // losing focus keeps the current value. A failed compareAndSet rereads the
                    // state and tries again.
                    if (stateFlow.compareAndSet(value, (value as EthernetSettingsUiContentState).copy(ipAddressError = value.ipAddressError && !focused))) {
                        return
                    }
                }
            }
            else -> {
                owner as BottomSheetController
                owner.clearFocus(true)
            }
        }

    }
}
