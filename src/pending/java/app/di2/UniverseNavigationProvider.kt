package app.di2

import app.repository.reactivepower.UniverseNavigation
import de.telnevio.apps.android.universe.Universe

/**
 * Provides the single UniverseNavigation instance held by Universe
 */
class UniverseNavigationProvider : Function2<xn.a_2, un.a_2, UniverseNavigation> {
    /**
     * Each call returns the lazy value held by Universe, so the instance is shared and the scope
     * is ignored.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): UniverseNavigation {
        return Universe.universeNavigation.value
    }
}
