/*
 * Koin definition function that hands Koin the PowerFactorConstantModeRepository held by Universe
 * rather than constructing one.
 */
package app.di2

import app.repository.powerfactor.PowerFactorConstantModeRepository
import de.telnevio.apps.android.universe.Universe

/**
 * Provides the single PowerFactorConstantModeRepository instance held by Universe
 */
class UniverseTopBarProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PowerFactorConstantModeRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PowerFactorConstantModeRepository {
        // Reads Universe.powerFactorConstantModeRepository.value on each call and returns it as
        // is; neither scope nor params is consulted.
        return Universe.powerFactorConstantModeRepository.value
    }
}
