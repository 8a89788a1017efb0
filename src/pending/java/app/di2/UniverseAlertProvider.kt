package app.di2

import powerfallback.GarvaVoRepository
import de.telnevio.apps.android.universe.Universe

/**
 * Provides the single GarvaVoRepository instance held by Universe
 */
class UniverseAlertProvider : Function2<xn.a_2, un.a_2, GarvaVoRepository> {
    override fun invoke(scope: xn.a_2, params: un.a_2): GarvaVoRepository {
        // Each call returns the repository held lazily by Universe, and the scope is ignored.
        return Universe.garvaVoRepository.value
    }
}
