package de.telnevio.installer.features.device_installation_universe.screen.localadmin.create

import app.installer.localadmin.PasswordRules
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import xk.CreateLocalAdminUiState

/**
 * The screen's callbacks of the local administrator creation (used by the fragment and the screen).
 * The password rules are checked as the password
 * is typed; continue creates the administrator when the user name is set and every rule is kept.
 */
class CreateLocalAdminCallbacks(val fragment: CreateLocalAdminFragment) {
    private val viewModel: CreateLocalAdminViewModel get() = fragment.viewModel

    fun onBackClick() = viewModel.commandSink.navigateBack()
    fun onCloseClick() = viewModel.commandSink.showHomeScreen()
    fun onUsernameChange(username: String) = viewModel.formState.update { it.copy(username = username, usernameError = false) }
    fun onPasswordChange(password: String) = viewModel.formState.update { it.copy(password = password, passwordRules = PasswordRules.validate(password, it.passwordConfirmation)) }
    fun onPasswordConfirmationChange(confirmation: String) =
        viewModel.formState.update { it.copy(passwordConfirmation = confirmation, passwordRules = PasswordRules.validate(it.password, confirmation)) }

    /** A blank user name or a broken rule is shown; else the administrator is created (the form is left as it is, so the submit keeps it). */
    fun validateForm(state: CreateLocalAdminUiState) {
        val form = state.contentState
        val rules = PasswordRules.validate(form.password, form.passwordConfirmation)
        if (form.username.isBlank() || !rules.isValid) {
            viewModel.formState.update { it.copy(usernameError = it.username.isBlank(), passwordRules = rules) }
        } else {
            viewModel.submittable.submit()
        }
    }
}

/** The sheet's callbacks: the failure sheet's retry submits again, cancel and dismiss hide it. */
class CreateLocalAdminSheetCallbacks(private val fragment: CreateLocalAdminFragment) {
    fun onHideSheetClick() = fragment.viewModel.sheetController.setSheet(SheetState.Hidden)
    fun onRetryClick() = fragment.viewModel.submittable.submit()
    fun onCancelClick() = onHideSheetClick()
}
