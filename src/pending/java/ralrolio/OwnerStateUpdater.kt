package ralrolio

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.SystemOwnerOverviewActionsImpl
import focus.FocusChange
import kotlinx.coroutines.flow.update
import overviewstate.OverviewScreenState

/**
 * Creates a focus callback that marks the overview content as focused.
 *
 * @param actions Actions of the overview screen.
 */
private fun markFocusedOnFocusChange(actions: SystemOwnerOverviewActionsImpl): (FocusChange) -> Unit = {
    actions.host.viewModel.mutableState.update { state ->
        OverviewScreenState.Content((state as OverviewScreenState.Content).content.copy(wasFocused = true))
    }
}
