/*
 * Koin definition that builds a PlantCacheViewModel from the scope's PlantCacheApi; the parameters
 * are ignored.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plant.PlantCacheViewModel
import plantsource.PlantCacheApi

class ProxyFactoryDefinition : Function2<Scope, ParametersHolder, PlantCacheViewModel> {
    override fun invoke(
        it: Scope,
        param: ParametersHolder,
    ): PlantCacheViewModel {
        return PlantCacheViewModel(api = it.get<PlantCacheApi>())
    }
}
