/*
 * Creates a PortalServicePermissionsObserver from the scope's ServicePermissionSource and
 * AccessSource, a new observer per call.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions.PortalServicePermissionsObserver
import kotlin.jvm.functions.Function2
import access.AccessSource
import servicepermission.ServicePermissionSource

class ServicePermissionsInteractorFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * These are the same two types PortalConfigRepositoryFactory resolves, so both share instances
     * when each type has a single binding.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = PortalServicePermissionsObserver(
        servicePermissionSource = koinScope.get(ServicePermissionSource::class, null) as ServicePermissionSource,
        accessSource = koinScope.get(AccessSource::class, null) as AccessSource,
    )
}
