/*
 * Koin definition function that hands Koin the GarvaVoRepository held by Universe rather than
 * constructing one.
 */
package app.di2

import powerfallback.GarvaVoRepository
import de.telnevio.apps.android.universe.Universe

/**
 * Provides the single GarvaVoRepository instance held by Universe
 */
class UniverseAlertProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, GarvaVoRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): GarvaVoRepository {
        // Reads Universe.garvaVoRepository.value on each call; scope and params go unused.
        return Universe.garvaVoRepository.value
    }
}
