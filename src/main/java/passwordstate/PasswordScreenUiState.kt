package passwordstate

import app.passwordstate.PlantPasswordState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state.PasswordRuleStatus

/**
 * The device manager password form (DeviceManagerPasswordViewModel and its
 * screen): the password, its confirmation, the rules they keep (PasswordRuleChecker) and whether it
 * is being sent.
 */
data class PasswordFormState(
    val password: String = "",
    val confirmation: String = "",
    val rules: PlantPasswordState = PlantPasswordState(),
    val isSubmitting: Boolean = false,
) {
    /** Every rule kept. */
    val isSubmittable: Boolean get() = rules.rules.all { it == PasswordRuleStatus.Match }
}

/** The device manager password screen: its [form] and the [sheet] shown (Hidden: none). */
data class PasswordScreenUiState(val form: PasswordFormState, val sheet: SheetState.SheetStateBase)
