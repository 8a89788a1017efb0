/*
 * Focus callback for the system name field. When the field becomes focused while the content state
 * reports a system name error, it sets the view model's flag to false. The view model is fetched
 * from the screen fragment's lazy holder on every call.
 */
package app.portal.screen

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationViewModel
import androidx.compose.ui.focus.FocusState
import focusutil.FocusStateUtils
import valletix.EldeTorSystemNameLocationContentUiState

class SystemNameContentHandler(
    val screen: EldeTorSystemNameLocationCallbacks,
    val contentState: EldeTorSystemNameLocationContentUiState
) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        val isFocused = FocusStateUtils.isFocused(it)

        val viewModel = (screen.fragment.viewModelLazy as Lazy<*>).value as EldeTorSystemNameLocationViewModel

        // Resets the view model's flag to false once the field is focused
        if (contentState.hasSystemNameError && isFocused) {
            // Reads the current value and retries until compareAndSet stores false with no other
            // write in between.
            do {
                val cur = viewModel.flow
                val value = cur.value
                val nv = false
            } while (!cur.compareAndSet(value, nv))
        }
    }
}
