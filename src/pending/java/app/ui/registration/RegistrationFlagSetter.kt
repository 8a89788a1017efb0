package app.ui.registration

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions
import androidx.compose.ui.focus.FocusState
import alvinor.PortalContentState

/**
 * Sets isLastNameValid in the owner details state on a focus change.
 */
internal class RegistrationFlagSetter(private val holder: DetailsActions) : Function1<FocusState, Unit> {
    /**
     * The focus state is ignored; every call marks the last name valid.
     */
    override fun invoke(focusState: FocusState) {
        val viewModel = holder.fragment.viewModel.value
        val stateFlow = viewModel.uiStateFlow
        // Retries until the update wins the compare-and-set.
        while (true) {
            val current = stateFlow.value
            // Throws when the state is not ValidData.
            current as PortalContentState.ValidData
            if (stateFlow.compareAndSet(current, PortalContentState.ValidData(current.config.copy(isLastNameValid = true)))) break
        }
    }
}
