package de.telnevio.domain.device_installation_universe.interactor.localadmin

import app.apierror.Resource
import auth.localadmin.LocalAdmin
import credentials.Credentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import app.installer.wiring.ServiceBundle

// true: logs in first, then creates the local admin; false: creates the local admin first, then logs in.
internal fun createLocalAdminV2Check(
    success: Resource.Success<Boolean>,
    request: LocalAdmin,
    dependencies: ServiceBundle,
): Flow<Any?> = if (success.value) {
    // transformLatest cancels the pending create step whenever login emits again, so only the
    // newest login result leads to creating the local admin.
    dependencies.devices.login(Credentials(request.username, request.password))
        .transformLatest { createLocalAdminV2LoginTransform(request, dependencies, it) }
} else {
    // Here the creation comes first; a failed or non-success creation result never reaches the
    // login step.
    dependencies.settings.createLocalAdmin(request)
        .transformLatest { createLocalAdminV2DevicesTransform(request, dependencies, it) }
}
