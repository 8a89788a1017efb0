/*
 * Focus-change handler. When the username input shows an error and focus becomes active, it clears
 * the usernameError flag in the view model's form state through an atomic update. Otherwise it
 * changes nothing.
 */
package app.installer.localadmin

import androidx.compose.ui.focus.FocusState
import app.focus.isFocusActive
import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminCallbacks
import kotlinx.coroutines.flow.update

class CreateLocalAdminUpdateAction(
    private val viewModelProvider: CreateLocalAdminCallbacks,
    private val uiState: CreateLocalAdminScreenUiState
) : (FocusState) -> Unit {

    override fun invoke(newState: FocusState) {
        val hasFocus = newState.isFocusActive()
        val vm = viewModelProvider.fragment.viewModel
        if (uiState.usernameInput.isError && hasFocus) {
            vm.formState.update {
                it.copy(usernameError = false)
            }
        }
    }
}
