/*
 * Koin definition function that hands Koin the PeService held by Universe rather than constructing
 * one.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import widget.datasource.PeService

/**
 * Provides the single PeService instance held by Universe
 */
class UniverseLocaleProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PeService> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PeService {
        // The value is read into a local and returned unchanged; scope and params go unused.
        val peService = Universe.peService.value
        return peService
    }
}
