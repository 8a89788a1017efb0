/*
 * Koin definition that builds a PortalPreRegistrationChecker from two dependencies resolved in the
 * scope by type; the parameters are ignored.
 */
package app.di2

class SystemNameLocationFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker {
        // ConnectionMonitor is resolved first and PasswordRepository second, matching the
        // constructor order; if either has no definition, Koin's get throws and nothing is built.
        return de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.PortalPreRegistrationChecker(scope.get<monitoring.ConnectionMonitor>(monitoring.ConnectionMonitor::class, null), scope.get<app.device.repository.PasswordRepository>(app.device.repository.PasswordRepository::class, null))
    }
}
