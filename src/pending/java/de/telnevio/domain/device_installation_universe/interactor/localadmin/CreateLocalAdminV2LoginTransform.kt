/*
 * Second step of the version 2 login-first order, called by createLocalAdminV2Check for each login
 * result.
 */
package de.telnevio.domain.device_installation_universe.interactor.localadmin

import app.apierror.Resource
import auth.localadmin.LocalAdmin
import de.telnevio.apps.android.core.extensions.flatMapSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.installer.wiring.ServiceBundle

// After a successful login, creates the local admin through the settings.
internal suspend fun FlowCollector<Any?>.createLocalAdminV2LoginTransform(
    request: LocalAdmin,
    dependencies: ServiceBundle,
    it: Resource<*>,
) = emitAll(
    it.flatMapSuccess {
        // The login payload is unused, and only the original request reaches the settings call.
        createLocalAdminV2SettingsBlock(request, dependencies)
    },
)
