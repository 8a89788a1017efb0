package app.ui.registration

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions
import androidx.compose.ui.focus.FocusState
import alvinor.PortalContentState
import androidx.compose.runtime.MutableState

/**
 * Kind 0 sets isFirstNameValid in the owner details state on a focus change; any other kind
 * stores the received boolean in a state.
 */
internal class RegistrationActionHandler(private val kind: Int, private val owner: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Only the type is checked; any focus change sets the flag to true.
                p1 as FocusState
                val details = (owner as DetailsActions).fragment
                val viewModel = details.viewModel.value
                val stateFlow = viewModel.uiStateFlow
                // Retries until the update wins the compare-and-set.
                while (true) {
                    val current = stateFlow.value
                    // A state other than ValidData throws here and leaves the loop.
                    current as PortalContentState.ValidData
                    if (stateFlow.compareAndSet(current, PortalContentState.ValidData(current.config.copy(isFirstNameValid = true)))) break
                }
            }
            else -> {
                // A non-Boolean value throws ClassCastException before the state changes.
                val value = p1 as Boolean
                (owner as MutableState<Boolean>).value = value
            }
        }
    }
}
