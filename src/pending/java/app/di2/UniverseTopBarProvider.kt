package app.di2

import app.repository.powerfactor.PowerFactorConstantModeRepository
import de.telnevio.apps.android.universe.Universe

/**
 * Provides the single PowerFactorConstantModeRepository instance held by Universe
 */
class UniverseTopBarProvider : Function2<xn.a_2, un.a_2, PowerFactorConstantModeRepository> {
    /**
     * This reads the lazy value held by Universe, so every call returns the same instance and the
     * scope is ignored.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): PowerFactorConstantModeRepository {
        return Universe.powerFactorConstantModeRepository.value
    }
}
