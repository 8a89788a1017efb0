package app.di2

import eldetor.EldeTorRepository
import de.telnevio.apps.android.universe.Universe

/**
 * Provides the single EldeTorRepository instance held by Universe
 */
class UniverseDeviceProvider : Function2<xn.a_2, un.a_2, EldeTorRepository> {
    /**
     * Each call returns the repository held lazily by Universe, so the instance is shared and the
     * scope is never read.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): EldeTorRepository {
        return Universe.eldeTorRepository.value
    }
}
