/*
 * Assembles a ServiceBundle that carries the local admin, power mode, auth and feature
 * repositories, each resolved unqualified from the scope.
 */
package app.di2

import app.admin.LocalAdminRepository
import app.auth.repository.AuthRepository
import app.featurerepository.FeatureRepository
import powermode.ActivePowerMode
import app.installer.wiring.ServiceBundle

object ActivePowerFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ServiceBundle> {
    /**
     * p2 is never read. Each invoke builds a fresh bundle around whatever instances the scope
     * returns.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ServiceBundle =
        ServiceBundle(
            localAdminRepository = p1.get(LocalAdminRepository::class, null),
            activePowerMode = p1.get(ActivePowerMode::class, null),
            authRepository = p1.get(AuthRepository::class, null),
            featureRepository = p1.get(FeatureRepository::class, null),
        )
}
