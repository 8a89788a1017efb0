/*
 * Builds a PortalPermission around the ActivePowerPercentApi resolved unqualified from the scope.
 */
package app.di2

import app.activepower.api.ActivePowerPercentApi
import portal.PortalPermission

object PortalPermissionFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PortalPermission> {
    /**
     * The parameters holder p2 is ignored, and every call builds a new instance.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): PortalPermission =
        PortalPermission(
            activePowerPercentApi = p1.get(ActivePowerPercentApi::class, null),
        )
}
