package app.di2

import app.admin.LocalAdminRepository
import app.auth.repository.AuthRepository
import app.featurerepository.FeatureRepository
import powermode.ActivePowerMode
import app.installer.wiring.ServiceBundle

/**
 * Despite the object's name, this returns a ServiceBundle built from the admin, active power mode,
 * auth and feature dependencies.
 */
object ActivePowerFactory : Function2<xn.a_2, un.a_2, ServiceBundle> {
    /**
     * The second parameter is unused. All four dependencies are requested with null as the second
     * argument.
     */
    override fun invoke(p1: xn.a_2, p2: un.a_2): ServiceBundle =
        ServiceBundle(
            localAdminRepository = p1.b(LocalAdminRepository::class, null),
            activePowerMode = p1.b(ActivePowerMode::class, null),
            authRepository = p1.b(AuthRepository::class, null),
            featureRepository = p1.b(FeatureRepository::class, null),
        )
}
