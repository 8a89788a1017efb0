/*
 * Koin definition function that hands Koin the EldeTorRepository held by Universe rather than
 * constructing one.
 */
package app.di2

import eldetor.EldeTorRepository
import de.telnevio.apps.android.universe.Universe

/**
 * Provides the single EldeTorRepository instance held by Universe
 */
class UniverseDeviceProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EldeTorRepository> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): EldeTorRepository {
        // Reads Universe.eldeTorRepository.value on each call; scope and params go unused.
        return Universe.eldeTorRepository.value
    }
}
