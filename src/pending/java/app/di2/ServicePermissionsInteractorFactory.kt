package app.di2

import de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions.PortalServicePermissionsObserver
import kotlin.jvm.functions.Function2
import access.AccessSource
import servicepermission.ServicePermissionSource

/**
 * The observer combines the service permission and access sources; both are resolved from the
 * scope without a qualifier.
 */
class ServicePermissionsInteractorFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = PortalServicePermissionsObserver(
        servicePermissionSource = koinScope.b(ServicePermissionSource::class, null) as ServicePermissionSource,
        accessSource = koinScope.b(AccessSource::class, null) as AccessSource,
    )
}
