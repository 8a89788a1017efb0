package de.telnevio.domain.device_installation_universe.interactor.localadmin

import app.apierror.Resource
import auth.localadmin.LocalAdmin
import de.telnevio.apps.android.core.extensions.flatMapSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.installer.wiring.ServiceBundle

// CreateLocalAdminUseCase.createLocalAdminV2: continues a successful lookup with createLocalAdminV2Check.
internal suspend fun FlowCollector<Any?>.createLocalAdminV2Transform(
    dependencies: ServiceBundle,
    request: LocalAdmin,
    it: Resource<Boolean>,
) = emitAll(
    it.flatMapSuccess { success ->
        createLocalAdminV2Check(success, request, dependencies)
    },
)
