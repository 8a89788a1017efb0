package de.telnevio.installer.features.device_installation_universe.screen.subdevice.password

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow

// Submits the password and routes each result to the sheet and navigation handlers of the view model.
internal class PasswordSubmitAction(private val viewModel: SubDevicePasswordViewModel) :
    (String) -> Flow<Resource<Unit>> {
    /**
     * Sheet handling is chained before navigation handling, and the password is passed on to the
     * navigation step.
     */
    override fun invoke(password: String): Flow<Resource<Unit>> = with(viewModel) {
        extraState.extraState.requestUnit(password)
            .handleSheetWithResult()
            .handleNavigationWithResult(password)
    }
}
