package xk

import app.installer.localadmin.PasswordValidationResult
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The form of the local administrator creation (CreateLocalAdminViewModel
 * and the screen): the user name and password with its confirmation as entered, whether the user
 * name was refused, the password rules as last checked, the language of the account (the current
 * user's, en-US when none) and whether the creation is running.
 */
data class CreateLocalAdminFormState(
    val username: String = "",
    val password: String = "",
    val passwordConfirmation: String = "",
    val usernameError: Boolean = false,
    val passwordRules: PasswordValidationResult? = null,
    val languageTag: String = "en-US",
    val isLoading: Boolean = false,
)

/** The screen's state: the sheet over it and the form. */
data class CreateLocalAdminUiState(val sheetState: SheetState.SheetStateBase, val contentState: CreateLocalAdminFormState)
