package de.telnevio.domain.device_installation_universe.interactor.localadmin

import auth.localadmin.LocalAdmin
import kotlinx.coroutines.flow.Flow
import app.installer.wiring.ServiceBundle

// Creates the local admin through the connections from a copy of the request built with its password.
internal fun createLocalAdminV3ConnectionsBlock(
    request: LocalAdmin,
    dependencies: ServiceBundle,
): Flow<Any?> {
    // The copy is built with the request's own password as the old password, as the device already
    // accepts these credentials.
    val localAdmin = LocalAdmin.withOldPassword(request, request.password)
    return dependencies.connections.createLocalAdmin(localAdmin)
}
