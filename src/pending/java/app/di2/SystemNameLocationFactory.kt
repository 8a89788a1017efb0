package app.di2

/**
 * Builds the pre-registration checker from the connection monitor and the password repository.
 */
class SystemNameLocationFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker> {
    override fun invoke(scope: xn.a_2, params: un.a_2): de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker {
        // Both dependencies are resolved without qualifiers, so each type needs exactly one
        // binding in scope.
        return de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker(scope.b<monitoring.ConnectionMonitor>(monitoring.ConnectionMonitor::class, null), scope.b<app.device.repository.PasswordRepository>(app.device.repository.PasswordRepository::class, null))
    }
}
