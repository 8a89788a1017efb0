package de.telnevio.domain.device_installation_universe.interactor.localadmin

import app.apierror.Resource
import auth.localadmin.LocalAdmin
import credentials.Credentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import app.installer.wiring.ServiceBundle

// true: logs in first, then creates the local admin; false: creates the local admin first, then logs in.
internal fun createLocalAdminV3Check(
    success: Resource.Success<Boolean>,
    request: LocalAdmin,
    dependencies: ServiceBundle,
): Flow<Any?> = if (success.value) {
    // transformLatest cancels the pending create step whenever login emits again, so only the
    // newest login result leads to creating the local admin.
    dependencies.devices.login(Credentials(request.username, request.password))
        .transformLatest { createLocalAdminV3LoginTransform(request, dependencies, it) }
} else {
    // Unlike version 2, creation goes through connections rather than settings; a failed creation
    // never reaches the login step.
    dependencies.connections.createLocalAdmin(request)
        .transformLatest { createLocalAdminV3DevicesTransform(request, dependencies, it) }
}
