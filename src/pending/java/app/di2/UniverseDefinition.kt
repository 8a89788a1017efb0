/*
 * Returns the current value of the global Universe.rangeProvider instead of resolving anything
 * from the scope.
 */
package app.di2

import app.range.RangeProvider
import de.telnevio.apps.android.universe.Universe
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UniverseDefinition : Function2<Scope, ParametersHolder, RangeProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RangeProvider {
        val value = Universe.rangeProvider.value

        // The non-null cast throws if that value is null or not a RangeProvider.
        return (value as RangeProvider)
    }
}
