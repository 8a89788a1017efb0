/*
 * Koin definition that builds a PlantCommandViewModel around the PlantCommandApi resolved from the
 * scope; the parameters are unused.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plant.PlantCommandViewModel
import plantsource.PlantCommandApi

class PlantCommandDefinition : Function2<Scope, ParametersHolder, PlantCommandViewModel> {
    override fun invoke(it: Scope, p2: ParametersHolder): PlantCommandViewModel {
        return PlantCommandViewModel(
            api = it.get<PlantCommandApi>(),
        )
    }
}
