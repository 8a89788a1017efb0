package de.telnevio.domain.device_installation_universe.interactor.localadmin

import app.apierror.Resource
import app.apierror.mapToUnit
import auth.localadmin.LocalAdmin
import credentials.Credentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.installer.wiring.ServiceBundle

// Logs in with the request's credentials and maps each result to Unit.
internal fun createLocalAdminV2DevicesBlock(
    request: LocalAdmin,
    dependencies: ServiceBundle,
): Flow<Resource<Unit>> = dependencies.devices.login(Credentials(request.username, request.password)).map {
    // Callers get only success or failure here; the login payload is dropped by mapToUnit.
    it.mapToUnit()
}
