package app.di2

import app.activepower.api.ActivePowerPercentApi
import portal.PortalPermission

/**
 * Builds a PortalPermission from an ActivePowerPercentApi alone. The second parameter is never
 * read.
 */
object PortalPermissionFactory : Function2<xn.a_2, un.a_2, PortalPermission> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): PortalPermission =
        PortalPermission(
            activePowerPercentApi = p1.b(ActivePowerPercentApi::class, null),
        )
}
