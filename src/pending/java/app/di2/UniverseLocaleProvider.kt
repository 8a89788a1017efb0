package app.di2

import de.telnevio.apps.android.universe.Universe
import widget.datasource.PeService

/**
 * Provides the single PeService instance held by Universe
 */
class UniverseLocaleProvider : Function2<xn.a_2, un.a_2, PeService> {
    override fun invoke(scope: xn.a_2, params: un.a_2): PeService {
        // The service is the lazy value held by Universe, so every call returns the same instance.
        val peService = Universe.peService.value
        return peService
    }
}
