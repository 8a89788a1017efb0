/*
 * Supplies Koin with the PowerSampleSource exposed by Universe's powerSampleSource property;
 * nothing is resolved from the scope for it.
 */
package app.di2

import app.sampling.PowerSampleSource
import de.telnevio.apps.android.universe.Universe
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

class PowerSampleSourceDefinition : Function2<Scope, ParametersHolder, PowerSampleSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): PowerSampleSource = Universe.powerSampleSource.value
}
