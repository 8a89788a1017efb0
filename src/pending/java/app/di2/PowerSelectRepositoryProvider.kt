/*
 * Exposes the power-select repository held by Universe to the Koin container instead of building
 * one from the scope.
 */
package app.di2

import de.telnevio.apps.android.universe.Universe
import kotlin.jvm.functions.Function2

class PowerSelectRepositoryProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * The result is whatever Universe.lazyPowerSelectRepository.value yields when this runs.
     */
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = Universe.lazyPowerSelectRepository.value
}
