/*
 * Second step of the version 3 create-first order, called by createLocalAdminV3Check for each
 * creation result.
 */
package de.telnevio.domain.device_installation_universe.interactor.localadmin

import app.apierror.Resource
import auth.localadmin.LocalAdmin
import de.telnevio.apps.android.core.extensions.flatMapSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.installer.wiring.ServiceBundle

// After the local admin was created, logs in with its credentials.
internal suspend fun FlowCollector<Any?>.createLocalAdminV3DevicesTransform(
    request: LocalAdmin,
    dependencies: ServiceBundle,
    it: Resource<*>,
) = emitAll(
    it.flatMapSuccess {
        // The lambda ignores the created value, so only success, not its payload, leads on to
        // login.
        createLocalAdminV3DevicesBlock(request, dependencies)
    },
)
