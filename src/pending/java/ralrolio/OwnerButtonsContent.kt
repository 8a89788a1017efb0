/*
 * Renders two full-width buttons stacked in a start-aligned column, spaced by the theme's item
 * spacing. Each button's click handler is built from the same screen actions and the caller's
 * onContinue callback. The first button also receives the current UI state; the second does not.
 * Both buttons are always enabled, so nothing in this layout blocks a click.
 */
package ralrolio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.StyledButton
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.SetInstallerAsOwnerClickAction
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.SetInstallerAsOwnerContinueAction
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.SystemOwnerOverviewActionsImpl
import overviewstate.OverviewUiState
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalDimensions

/**
 * Buttons content for the screen.
 *
 * @param uiState State of the UI.
 * @param actions Actions of the overview screen.
 * @param onContinue To execute when clicking on the continue button.
 */
@Composable
private fun Buttons(uiState: OverviewUiState, actions: SystemOwnerOverviewActionsImpl, onContinue: () -> Unit) {
    // Both the spacing and the button styles come from composition locals, so they follow whatever
    // theme provides LocalDimensions and LocalButtonStyles.
    Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(LocalDimensions.current.itemSpacing), Alignment.Start) {
        // The primary button's click action is built with uiState, so it acts on the state
        // captured at this composition.
        StyledButton(
            text = stringResource(id = R.string.registration_sup_o_continueBtn),
            style = LocalButtonStyles.current.primary,
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            onClick = SetInstallerAsOwnerClickAction(uiState, actions, onContinue)
        )

        // The secondary button's click action gets only actions and onContinue, so it cannot read
        // the current UI state.
        StyledButton(
            text = stringResource(id = R.string.registration_sup_o_changeBtn),
            style = LocalButtonStyles.current.secondary,
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            onClick = de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.SetInstallerAsOwnerContinueAction(actions, onContinue)
        )
    }
}
