package ralrolio

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.SystemOwnerOverviewActionsImpl
import overviewstate.OverviewScreenState

/**
 * Click action that opens the sheet for the selected owner role.
 *
 * @param state Current state of the content.
 * @param actions Actions of the overview screen.
 * @param action Additional actions to execute on click.
 */
private fun SelectOwnerRoleClickAction(
    state: OverviewScreenState.SelectedOwnerState,
    actions: SystemOwnerOverviewActionsImpl,
    action: () -> Unit,
): () -> Unit {
    // The extra action runs first, before the sheet for the selected role opens.
    return {
        action()

        // The role is read when clicked, not when the callback is built, so the sheet opens for
        // the latest selection.
        val role = state.roles.selected

        actions.openSheet(role)
    }
}
