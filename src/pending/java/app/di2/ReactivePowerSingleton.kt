/*
 * Resolves MeasurementSource from the scope and returns a new DelegatingSource wrapping it, so
 * each invoke yields its own DelegatingSource over the resolved source.
 */
package app.di2

import app.installation2.DelegatingSource
import preferences.gson.MeasurementSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ReactivePowerSingleton : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val measurementSource = scope.get<MeasurementSource>(MeasurementSource::class, null)
        return DelegatingSource(measurementSource)
    }
}
