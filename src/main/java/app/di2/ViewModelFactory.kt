/*
 * Koin definition body that returns a new PlantPowerPlaceholder, built with no constructor
 * arguments, on each call.
 */
package app.di2

import app.ui.activepower2.PlantPowerPlaceholder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return PlantPowerPlaceholder()
    }
}
