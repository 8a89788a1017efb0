/*
 * Koin definition function that hands Koin the UniverseNavigation held by Universe rather than
 * constructing one.
 */
package app.di2

import app.repository.reactivepower.UniverseNavigation
import de.telnevio.apps.android.universe.Universe

/**
 * Provides the single UniverseNavigation instance held by Universe
 */
class UniverseNavigationProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, UniverseNavigation> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): UniverseNavigation {
        // Reads Universe.universeNavigation.value on each call and returns it as is; neither scope
        // nor params is consulted.
        return Universe.universeNavigation.value
    }
}
