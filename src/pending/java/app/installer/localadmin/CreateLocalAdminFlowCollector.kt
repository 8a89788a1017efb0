package app.installer.localadmin

import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminViewModel
import kotlinx.coroutines.flow.Flow

/**
 * Maps the form state into a [LocalAdmin] and returns the flow of the create use case.
 */
class CreateLocalAdminFlowCollector(
    private val viewModel: CreateLocalAdminViewModel
) : Function1<CreateLocalAdminUiState, Flow<*>> {

    override fun invoke(uiState: CreateLocalAdminUiState): Flow<*> {
        // Password validation rules are passed as null, so this aggregate carries only the entered
        // values and the culture name.
        val aggregate = LocalAdmin(
            username = uiState.localUsernameValue,
            password = uiState.localPasswordValue,
            passwordValidationRules = null,
            cultureName = uiState.cultureName,
        )
        val session = viewModel.sessionProvider

        // The returned flow comes straight from the session; collecting it is left to the caller.
        return session.execute(aggregate)
    }
}
